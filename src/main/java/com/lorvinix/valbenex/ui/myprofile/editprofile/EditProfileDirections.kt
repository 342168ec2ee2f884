package com.lorvinix.valbenex.ui.myprofile.editprofile

import android.os.Bundle
import androidx.navigation.NavDirections
import com.valbenex.app.R

/**
 * Builds the navigation from the edit-profile screen to the photo-options bottom sheet.
 */
class EditProfileDirections {

    private class ChoosePhotoOptionsAction(private val shouldCrop: Boolean = true) : NavDirections {
        override val actionId: Int = R.id.action_editProfileFragment_to_choosePhotoOptionsBottomSheetFragment

        override val arguments: Bundle
            get() {
                // A new Bundle is built on each read and carries only "shouldCrop".
                val result = Bundle()
                result.putBoolean("shouldCrop", this.shouldCrop)
                return result
            }

        /**
         * @return the string representation of this object, with shouldCrop property in its string representation
         */
        override fun toString(): String = "ActionEditProfileFragmentToChoosePhotoOptionsBottomSheetFragment(shouldCrop=$shouldCrop)"

        /**
         * @return a hash code based on the shouldCrop property
         */
        override fun hashCode(): Int = this.shouldCrop.hashCode()

        /**
         * @return {@code true} if `other` is a ChoosePhotoOptionsAction and its shouldCrop property equals this one
         */
        override fun equals(other: Any?): Boolean {
            // Equality depends only on shouldCrop, matching hashCode, so two actions with the same
            // flag compare equal.
            if (this !== other) {
                if (other !is ChoosePhotoOptionsAction) {
                    return false
                }
                return this.shouldCrop == other.shouldCrop
            }
            return true
        }
    }

    companion object {
        /**
         * Cropping is on unless the caller passes false.
         */
        fun create(shouldCrop: Boolean = true): NavDirections {
            return ChoosePhotoOptionsAction(shouldCrop)
        }
    }
}
