package app.quote.presenter

import android.app.Application
import app.booking.lawnorder.LandscapingDetails
import app.booking.quote.FertilizingDetails
import app.booking2.PowerWashingDetails
import app.booking4.MowingDetails
import app.config.ServiceType
import app.di.PowerWashingCommunicator
import app.di.factory.BasePresenter
import app.fence.contract.FertilizingCommunicator
import app.fence.contract.LandscapingCommunicator
import app.home.contract.IrrigationCommunicator
import app.order.DrivewaySealingDetails
import app.prefs.AppPreferences
import app.quote2.WeedControlDetails
import app.sealing.DrivewaySealingCommunicator
import app.servicelist.LeafRemovalCommunicator
import app.weedcontrol.WeedControlCommunicator
import booking.IrrigationDetails
import booking2.LeafRemovalDetails
import veltatra.GetLandscapingSchedule
import order.Communicator
import views2.LandscapingScheduleView
import wizard.MowingCommunicator
import java.util.ArrayList
import java.util.HashSet

/**
 * Presenter for the schedule step shared by eight service types. loadSchedule picks the type from
 * the communicator and fetches schedule options for that service's address.
 */
class LandscapingSchedulePresenter(
    private val scheduleRepository: GetLandscapingSchedule,
    private val preferences: AppPreferences,
    private val application: Application
) : BasePresenter<LandscapingScheduleView>() {

    /**
     * Only loadSchedule assigns these. Each stays null until a communicator of its type is loaded
     * with an address id, so the fan-out methods below skip the others.
     */
    var mowing: MowingDetails? = null
        private set
    var landscaping: LandscapingDetails? = null
        private set
    var drivewaySealing: DrivewaySealingDetails? = null
        private set
    var weedControl: WeedControlDetails? = null
        private set
    var fertilizing: FertilizingDetails? = null
        private set
    var powerWashing: PowerWashingDetails? = null
        private set
    var irrigation: IrrigationDetails? = null
        private set
    var leafRemoval: LeafRemovalDetails? = null
        private set
    /**
     * Holds only the list from the most recent fetch, whichever service made it. selectOption
     * indexes into this list.
     */
    var scheduleOptions: ArrayList<String>? = null

    fun requestRefresh() {
        getView()?.clearSelection()
    }

    /**
     * Writes the same list into every details object loaded so far; ones still null are skipped.
     */
    fun updateCommunicators(items: List<String>) {
        mowing?.selectedItems = items
        drivewaySealing?.selectedItems = items
        landscaping?.selectedItems = items
        weedControl?.selectedItems = items
        fertilizing?.selectedItems = items
        powerWashing?.selectedItems = items
        irrigation?.selectedItems = items
        leafRemoval?.selectedItems = items
    }

    /**
     * index must lie within the last fetched list or get throws. Before any fetch the list is
     * null, so item is null and null is written into every loaded details object.
     */
    fun selectOption(index: Int) {
        val item = scheduleOptions?.get(index)
        mowing?.promoCode = item
        landscaping?.city = item
        drivewaySealing?.remark = item
        weedControl?.name = item
        fertilizing?.zipCode = item
        powerWashing?.zipCode = item
        irrigation?.notes3 = item
        leafRemoval?.couponCode = item
    }

    /**
     * Branch order decides which service is handled when a communicator implements more than one
     * of these interfaces.
     */
    fun loadSchedule(communicator: Communicator) {
        // Each branch only runs when the service has an address id; the selected index falls back to 0 without options
        if (communicator is LandscapingCommunicator) {
            // The also block is the address-id guard, so the address?.id!! below holds as long as
            // the address is not cleared between the check and the call.
            communicator.orderRepository.address?.id?.also {
                landscaping = communicator.orderRepository
                getView()?.showPrompt(landscaping?.code)
                landscaping?.selectedItems?.let { items -> getView()?.showChoices(items) }
                // doOnSubscribe shows progress before the request starts; doFinally hides it after
                // success, error or disposal.
                scheduleRepository.fetchSchedule(
                    GetLandscapingSchedule.Params(
                        customerId = preferences.customerId,
                        addressId = landscaping?.address?.id!!,
                        applicationProgramType = "taltenor"
                    )
                ).doOnSubscribe { getView()?.showProgress() }
                    .doFinally { getView()?.hideProgress() }
                    .subscribe({ schedule ->
                        scheduleOptions = schedule
                        // This branch overwrites city with the first option on every load, even
                        // when a value is already set.
                        if (scheduleOptions?.isNotEmpty() == true) {
                            landscaping?.city = scheduleOptions?.get(0)
                        }
                        getView()?.showOptions(schedule)
                        // indexOfFirst yields -1 when no option matches; the 0 fallback only
                        // applies when scheduleOptions is null.
                        getView()?.selectItem(
                            scheduleOptions?.indexOfFirst { option -> option == landscaping?.promoCode } ?: 0
                        )
                    }, { error -> getView()?.showThrowable(error) })
            }
        } else if (communicator is MowingCommunicator) {
            communicator.orderSummary.address?.id?.also {
                mowing = communicator.orderSummary
                getView()?.showPrompt(mowing?.code)
                mowing?.selectedItems?.let { items -> getView()?.showChoices(items) }
                // planCode, startStep and selectedTags must be non-null here, or a !! throws while
                // building Params, before the subscribe error callback exists.
                scheduleRepository.fetchSchedule(
                    GetLandscapingSchedule.Params(
                        customerId = preferences.customerId,
                        addressId = mowing?.address?.id!!,
                        planCode = mowing?.planCode!!,
                        startStep = mowing?.startStep!!,
                        selectedTags = mowing?.selectedTags!!
                    )
                ).doOnSubscribe { getView()?.showProgress() }
                    .doFinally { getView()?.hideProgress() }
                    .subscribe({ schedule ->
                        scheduleOptions = schedule
                        if (scheduleOptions?.isNotEmpty() == true) {
                            mowing?.promoCode = scheduleOptions?.get(0)
                        }
                        getView()?.showOptions(schedule)
                        getView()?.selectItem(
                            scheduleOptions?.indexOfFirst { option -> option == mowing?.serviceType } ?: 0
                        )
                    }, { error -> getView()?.showThrowable(error) })
            }
        } else if (communicator is DrivewaySealingCommunicator) {
            communicator.getPresenter().address?.id?.also {
                drivewaySealing = communicator.getPresenter()
                getView()?.reload()
                getView()?.showPrompt(drivewaySealing?.code)
                drivewaySealing?.selectedItems?.let { items -> getView()?.showChoices(items) }
                scheduleRepository.fetchSchedule(
                    GetLandscapingSchedule.Params(
                        customerId = preferences.customerId,
                        addressId = drivewaySealing?.address?.id!!,
                        applicationProgramType = "drivewaysealing"
                    )
                ).doOnSubscribe { getView()?.showProgress() }
                    .doFinally { getView()?.hideProgress() }
                    .subscribe({ schedule ->
                        scheduleOptions = schedule
                        // Only an empty remark is filled with the first option, so a remark chosen
                        // earlier survives a reload and is then selected below. Example: options
                        // [A, B] with remark B keeps B and selects index 1.
                        if (scheduleOptions?.isNotEmpty() == true && drivewaySealing?.remark.isNullOrEmpty()) {
                            drivewaySealing?.remark = scheduleOptions?.get(0)
                        }
                        getView()?.showOptions(schedule)
                        getView()?.selectItem(
                            scheduleOptions?.indexOfFirst { option -> option == drivewaySealing?.remark } ?: 0
                        )
                    }, { error -> getView()?.showThrowable(error) })
            }
        } else if (communicator is WeedControlCommunicator) {
            communicator.getPresenter().address?.id?.also {
                weedControl = communicator.getPresenter()
                weedControl?.selectedItems?.let { items -> getView()?.showChoices(items) }
                scheduleRepository.fetchSchedule(
                    GetLandscapingSchedule.Params(
                        customerId = preferences.customerId,
                        addressId = weedControl?.address?.id!!,
                        notes = weedControl?.notes,
                        address2 = weedControl?.address2,
                        price = weedControl?.price,
                        quantity2 = weedControl?.quantity2,
                        description = weedControl?.description,
                        applicationProgramType = weedControl?.programType
                    )
                ).doOnSubscribe { getView()?.showProgress() }
                    .doFinally { getView()?.hideProgress() }
                    .subscribe({ schedule ->
                        scheduleOptions = schedule
                        if (scheduleOptions?.isNotEmpty() == true && weedControl?.email.isNullOrEmpty()) {
                            weedControl?.name = scheduleOptions?.get(0)
                        }
                        getView()?.showOptions(schedule)
                        getView()?.selectItem(
                            scheduleOptions?.indexOfFirst { option -> option == weedControl?.email } ?: 0
                        )
                    }, { error -> getView()?.showThrowable(error) })
            }
        } else if (communicator is FertilizingCommunicator) {
            communicator.summaryRepository.address?.id?.also {
                fertilizing = communicator.summaryRepository
                getView()?.showPrompt(fertilizing?.code)
                fertilizing?.selectedItems?.let { items -> getView()?.showChoices(items) }
                scheduleRepository.fetchSchedule(
                    GetLandscapingSchedule.Params(
                        customerId = preferences.customerId,
                        addressId = fertilizing?.address?.id!!,
                        quantity = fertilizing?.quantity,
                        applicationProgramType = "fertilizing"
                    )
                )
                    .doOnSubscribe { getView()?.showProgress() }
                    .doFinally { getView()?.hideProgress() }
                    .subscribe({ schedule ->
                        scheduleOptions = schedule
                        // Same rule as driveway sealing: zipCode is filled from the first option
                        // only when it is null or empty.
                        if (scheduleOptions?.isNotEmpty() == true && fertilizing?.zipCode.isNullOrEmpty()) {
                            fertilizing?.zipCode = scheduleOptions?.get(0)
                        }
                        getView()?.showOptions(schedule)
                        getView()?.selectItem(
                            scheduleOptions?.indexOfFirst { option -> option == fertilizing?.zipCode } ?: 0
                        )
                    }, { error -> getView()?.showThrowable(error) })
            }
        } else if (communicator is PowerWashingCommunicator) {
            communicator.getFeatureComponent().address?.id?.also {
                powerWashing = communicator.getFeatureComponent()
                getView()?.showPrompt(powerWashing?.serviceCode)
                powerWashing?.selectedItems?.let { items -> getView()?.showChoices(items) }
                scheduleRepository.fetchSchedule(
                    GetLandscapingSchedule.Params(
                        customerId = preferences.customerId,
                        addressId = powerWashing?.address?.id!!,
                        applicationProgramType = "daltemex"
                    )
                ).doOnSubscribe { getView()?.showProgress() }
                    .doFinally { getView()?.hideProgress() }
                    .subscribe({ schedule ->
                        scheduleOptions = schedule
                        // Keeps an existing zipCode, so a reload selects the earlier choice
                        // instead of resetting to the first option.
                        if (scheduleOptions?.isNotEmpty() == true && powerWashing?.zipCode.isNullOrEmpty()) {
                            powerWashing?.zipCode = scheduleOptions?.get(0)
                        }
                        getView()?.showOptions(schedule)
                        getView()?.selectItem(
                            scheduleOptions?.indexOfFirst { option -> option == powerWashing?.zipCode } ?: 0
                        )
                    }, { error -> getView()?.showThrowable(error) })
            }
        } else if (communicator is IrrigationCommunicator) {
            communicator.getPresenter().address?.id?.also {
                irrigation = communicator.getPresenter()
                getView()?.showPrompt(irrigation?.code)
                irrigation?.selectedItems?.let { items -> getView()?.showChoices(items) }
                // addressId is passed here without !!. The also guard already saw a non-null id
                // when it was checked.
                scheduleRepository.fetchSchedule(
                    GetLandscapingSchedule.Params(
                        addressId = irrigation?.address?.id,
                        customerId = preferences.customerId,
                        applicationProgramType = ServiceType.Mowing.name,
                        amount = irrigation?.price,
                        additionalServices = irrigation?.additionalServices,
                        notes10 = irrigation?.notes8,
                        dayCount = 7,
                        recurring = true,
                        comment = null
                    )
                ).doOnSubscribe { getView()?.showProgress() }
                    .doFinally { getView()?.hideProgress() }
                    .subscribe({ schedule ->
                        scheduleOptions = schedule
                        // notes3 is only filled when empty. This is the same field selectOption
                        // writes for this service, so a user's pick is kept on reload.
                        if (scheduleOptions?.isNotEmpty() == true && irrigation?.notes3.isNullOrEmpty()) {
                            irrigation?.notes3 = scheduleOptions?.get(0)
                        }
                        getView()?.showOptions(schedule)
                        getView()?.selectItem(
                            scheduleOptions?.indexOfFirst { option -> option == irrigation?.notes3 } ?: 0
                        )
                    }, { error -> getView()?.showThrowable(error) })
            }
        } else if (communicator is LeafRemovalCommunicator) {
            communicator.plan.address?.id?.also {
                leafRemoval = communicator.plan
                getView()?.showPrompt(leafRemoval?.code)
                leafRemoval?.selectedItems?.let { items -> getView()?.showChoices(items) }
                // HashSet copies selectedAddons into a new set, so later changes to the add-on
                // list do not reach the request. A null selectedAddons makes the constructor
                // throw.
                scheduleRepository.fetchSchedule(
                    GetLandscapingSchedule.Params(
                        addressId = leafRemoval?.address?.id,
                        customerId = preferences.customerId,
                        notes10 = leafRemoval?.notes8,
                        selectedTags = HashSet(leafRemoval?.selectedAddons),
                        applicationProgramType = "leavz"
                    )
                ).doOnSubscribe { getView()?.showProgress() }
                    .doFinally { getView()?.hideProgress() }
                    .subscribe({ schedule ->
                        scheduleOptions = schedule
                        // couponCode follows the keep-existing rule. An empty result list leaves
                        // it untouched, and selectItem then gets -1.
                        if (scheduleOptions?.isNotEmpty() == true && leafRemoval?.couponCode.isNullOrEmpty()) {
                            leafRemoval?.couponCode = scheduleOptions?.get(0)
                        }
                        getView()?.showOptions(schedule)
                        getView()?.selectItem(
                            scheduleOptions?.indexOfFirst { option -> option == leafRemoval?.couponCode } ?: 0
                        )
                    }, { error -> getView()?.showThrowable(error) })
            }
        }
    }
}
