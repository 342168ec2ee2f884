package com.lorvinix.valbenex.ui.order.weltero

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.generated.ResourceIds
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.common.base.JobType

/**
 * Navigation out of the notes-and-photos step of the order flow. Not instantiable; use the
 * companion factories.
 */
class OrderWelteRoDirections private constructor() {
    /** Carries the job type and the address to a driveway question screen. */
    private data class ToDrivewayScreen(
        override val actionId: Int,
        private val jobType: JobType,
        private val address: AddressResponse
    ) : NavDirections {
        override val arguments: Bundle
            get() = Bundle().apply {
                putParcelable("jobType", jobType)
                putParcelable("address", address)
            }
    }

    /** The argument keys match the ones the checkout screen reads. */
    private data class ToCheckOut(
        private val jobType: JobType,
        private val scheduleTime: String,
        private val id: String,
        private val addressString: String,
        private val addressId: String
    ) : NavDirections {
        override val actionId: Int = ResourceIds.toCheckOutFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putParcelable("jobType", jobType)
                putString("scheduleTime", scheduleTime)
                putString("id", id)
                putString("addressString", addressString)
                putString("addressId", addressId)
            }
    }

    companion object {
        fun toDrivewayStaked(jobType: JobType, address: AddressResponse): NavDirections =
            ToDrivewayScreen(ResourceIds.toDrivewayStaked, jobType, address)

        fun toDrivewaySizeAndType(jobType: JobType, address: AddressResponse): NavDirections =
            ToDrivewayScreen(ResourceIds.toDrivewaySizeAndType, jobType, address)

        fun toCheckOutFragment(
            jobType: JobType,
            scheduleTime: String,
            id: String,
            addressString: String,
            addressId: String
        ): NavDirections = ToCheckOut(jobType, scheduleTime, id, addressString, addressId)

        /** Opens the photo chooser; it carries no arguments. */
        fun toPhotoChooser(): NavDirections = ActionOnlyNavDirections(ResourceIds.toPhotoChooser)
    }
}
