/*
 * Builds the navigation action from the address photo screen to the photo options bottom sheet,
 * with one crop flag as its only argument.
 */
package com.lorvinix.valbenex.ui.manageaddress.updateaddress

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valbenex.app.R

class UpdateAddressPhotoFragmentDirections {
  private data class ActionUpdateAddressPhotoFragmentToChoosePhotoOptionsBottomSheetFragment(
    public val shouldCrop: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_update_address_photoFragment_to_choosePhotoOptionsBottomSheet

    /**
     * Each read builds a new Bundle holding "shouldCrop"; the default action gives
     * shouldCrop=false.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("shouldCrop", this.shouldCrop)
        return result
      }
  }

  public companion object {
    public fun actionToChoosePhotoOptions(shouldCrop: Boolean = false): NavDirections =
        ActionUpdateAddressPhotoFragmentToChoosePhotoOptionsBottomSheetFragment(shouldCrop)
  }
}
