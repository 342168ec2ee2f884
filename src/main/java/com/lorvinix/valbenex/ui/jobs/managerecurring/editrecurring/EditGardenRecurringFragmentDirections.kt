/*
 * Builds navigation actions that leave the recurring-job edit screen, each pairing a fixed action
 * id with the arguments its destination reads. Callers use the companion's three factory
 * functions, which hide private data classes behind the NavDirections interface. Each action packs
 * a fresh Bundle whenever arguments is read, holding either an address id string or the whole
 * recurring job.
 */
package com.lorvinix.valbenex.ui.jobs.managerecurring.editrecurring

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.generated.ResourceIds
import com.lorvinix.valbenex.service.response.recurring.RecurringJobResponse
import java.io.Serializable

/**
 * The private constructor blocks instances, so only the companion factories are usable.
 */
class EditGardenRecurringFragmentDirections private constructor() {
  /**
   * As a data class, two actions built with the same addressID are equal.
   */
  private data class ActionEditGardenRecurringFragmentToLeavzPlanFragment(
    public val addressID: String,
  ) : NavDirections {
    override public val actionId: Int = ResourceIds.action_editGardenRecurringFragment_to_leavzPlanFragment

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // The key "addressID" must match the argument name the destination expects.
        result.putString("addressID", this.addressID)
        return result
      }
  }

  private data class ActionEditGardenRecurringFragmentToPauseFragment(
    public val job: RecurringJobResponse,
  ) : NavDirections {
    override public val actionId: Int = ResourceIds.action_editGardenRecurringFragment_to_pauseFragment

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // The check runs against the declared class, not the instance, so every call takes the
        // same branch. If the class implements both interfaces, Parcelable wins.
        if (Parcelable::class.java.isAssignableFrom(RecurringJobResponse::class.java)) {
          result.putParcelable("job", this.job as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RecurringJobResponse::class.java)) {
          result.putSerializable("job", this.job as Serializable)
        } else {
          // An unsupported job class fails only when arguments is read, not when the action is
          // created.
          throw UnsupportedOperationException(RecurringJobResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionEditGardenRecurringFragmentToUnPauseScheduleFragment(
    public val job: RecurringJobResponse,
  ) : NavDirections {
    override public val actionId: Int = ResourceIds.action_editGardenRecurringFragment_to_unPauseScheduleFragment

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // This uses the same packing and the same "job" key as the pause action.
        if (Parcelable::class.java.isAssignableFrom(RecurringJobResponse::class.java)) {
          result.putParcelable("job", this.job as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RecurringJobResponse::class.java)) {
          result.putSerializable("job", this.job as Serializable)
        } else {
          throw UnsupportedOperationException(RecurringJobResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun toPauseFragment(job: RecurringJobResponse): NavDirections =
        ActionEditGardenRecurringFragmentToPauseFragment(job)

    public fun toUnPauseScheduleFragment(job: RecurringJobResponse): NavDirections =
        ActionEditGardenRecurringFragmentToUnPauseScheduleFragment(job)

    public fun toLeavzPlanFragment(addressID: String): NavDirections =
        ActionEditGardenRecurringFragmentToLeavzPlanFragment(addressID)
  }
}
