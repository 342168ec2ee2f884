/*
 * Presenter that fetches schedule options for one booking model and keeps the choice in sync with
 * a SelectionView. loadSchedule checks the runtime type of the screen it is given, stores the
 * model that screen exposes in the matching field and asks MulchScheduleRepository for options for
 * that model's address. When the fetch succeeds, the options are cached in scheduleOptions, a
 * default is written into a model field if that field is empty, and the view is told which index
 * to select. selectOption and updateCommunicators then write into every model that has been
 * stored, so loadSchedule has to run first for them to reach anything.
 */
package app.quote.presenter

import android.app.Application
import app.booking.lawnorder.LawnOrderViewModel
import app.booking.quote.QuoteViewModel
import app.booking2.BookingState
import app.config.ServiceType
import app.di.AppComponent
import app.di.factory.DisposableValueHolder
import app.fence.contract.FenceSummaryContract
import app.fence.contract.FenceOrderContract
import app.home.contract.ScreenContract
import app.order.AddressParams
import app.prefs.UserPrefs
import app.quote2.QuoteRequest
import presenterview.PresenterHolder
import app.servicelist.ServiceScreen
import screen.AddonsScreen
import booking2.BookingFlow
import veltatra.MulchScheduleRepository
import veltatra.MulchScheduleRepository.MulchScheduleBody
import order.BaseView
import views2.SelectionView
import wizard.WizardView
import javax.inject.Inject
import java.util.ArrayList
import java.util.HashSet

class LandscapingSchedulePresenter @Inject constructor(
    private val scheduleRepository: MulchScheduleRepository,
    private val preferences: UserPrefs,
    private val application: Application
) : DisposableValueHolder<SelectionView>() {

    /**
     * Only loadSchedule assigns these eight fields, each in its own branch, and it never clears
     * them. After calls with different screens, several can be non-null at once, and selectOption
     * and updateCommunicators write to all of them.
     */
    var mowing: app.booking4.BookingViewModel? = null
        private set
    var landscaping: LawnOrderViewModel? = null
        private set
    var drivewaySealing: AddressParams? = null
        private set
    var weedControl: QuoteRequest? = null
        private set
    var fertilizing: QuoteViewModel? = null
        private set
    var powerWashing: BookingState? = null
        private set
    var irrigation: booking.BookingViewModel? = null
        private set
    var leafRemoval: BookingFlow? = null
        private set
    /**
     * Replaced with the fetched list on every successful fetch, whichever branch started it; the
     * index given to selectOption refers into this list.
     */
    var scheduleOptions: ArrayList<String>? = null

    /**
     * Does nothing when getView() returns null, as with every getView()?. call in this class.
     */
    fun requestRefresh() {
        getView()?.clearSelection()
    }

    /**
     * Assigns the same list to every stored model; models that were never loaded stay null and are
     * skipped.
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
     * Each model keeps the chosen option in a different field, and loadSchedule reads the same
     * field to preselect it. Example: with options ["a","b"] and index 1, "b" goes into
     * landscaping.city, fertilizing.zipCode and the rest. With scheduleOptions null, null is
     * written everywhere; an index outside the list makes ArrayList.get throw.
     */
    fun selectOption(index: Int) {
        val item = scheduleOptions?.get(index)
        mowing?.setPromoCode(item)
        landscaping?.city = item
        drivewaySealing?.remark = item
        weedControl?.name = item
        fertilizing?.zipCode = item
        powerWashing?.zipCode = item
        irrigation?.notes3 = item
        leafRemoval?.couponCode = item
    }

    /**
     * The checks run in order and only the first matching type is used, so a screen that
     * implements several of these types goes to the earliest branch. A screen that matches none
     * does nothing.
     */
    fun loadSchedule(communicator: BaseView) {
        // Each branch only runs when the service has an address id; the selected index falls back to 0 without options
        if (communicator is FenceOrderContract) {
            // The body of also runs only when the address id is non-null; the id itself is read
            // again through the stored model below.
            communicator.orderRepository.address?.id?.also {
                landscaping = communicator.orderRepository
                // The prompt and the current choices are shown before the fetch starts, so the
                // view has content while progress is visible.
                getView()?.showPrompt(landscaping?.code)
                landscaping?.selectedItems?.let { items -> getView()?.showChoices(items) }
                // The progress indicator appears on subscription and is hidden by doFinally after
                // success, after an error or on disposal. Errors are passed to the view rather
                // than thrown.
                scheduleRepository.fetchSchedule(
                    MulchScheduleBody(
                        customerId = preferences.customerId,
                        addressId = landscaping?.address?.id!!,
                        jobType = "taltenor"
                    )
                ).doOnSubscribe { getView()?.showProgress() }
                    .doFinally { getView()?.hideProgress() }
                    .subscribe({ schedule ->
                        scheduleOptions = schedule
                        // This branch fills city with the first option only when no value is
                        // already set.
                        if (scheduleOptions?.isNotEmpty() == true && landscaping?.city.isNullOrEmpty()) {
                            // Example: with options ["x","y"] and city null, city becomes "x" and
                            // the lookup below yields index 0; if city was already "y", it is kept
                            // and index 1 is selected.
                            landscaping?.city = scheduleOptions?.get(0)
                        }
                        // Options are shown before selectItem so the index refers to a populated
                        // list.
                        getView()?.showOptions(schedule)
                        getView()?.selectItem(
                            scheduleOptions?.indexOfFirst { option -> option == landscaping?.city } ?: 0
                        )
                    }, { error -> getView()?.showThrowable(error) })
            }
        } else if (communicator is WizardView) {
            communicator.getOrderSummary().address?.id?.also {
                // getOrderSummary() is called again here, and its result is what selectOption and
                // updateCommunicators later write to.
                mowing = communicator.getOrderSummary()
                getView()?.showPrompt(mowing?.code)
                mowing?.selectedItems?.let { items -> getView()?.showChoices(items) }
                // The service type must be non-null here, or a !! throws while
                // building the body, before the subscribe error callback exists.
                scheduleRepository.fetchSchedule(
                    MulchScheduleBody(
                        customerId = preferences.customerId,
                        addressId = mowing?.address?.id!!,
                        veltatraColor = mowing?.getServiceType()!!,
                        yardSize = mowing?.getStartStep()!!,
                        additionalServices = mowing?.getSelectedTags()!!
                    )
                ).doOnSubscribe { getView()?.showProgress() }
                    .doFinally { getView()?.hideProgress() }
                    .subscribe({ schedule ->
                        scheduleOptions = schedule
                        // This model stores the choice through getPromoCode and setPromoCode
                        // methods rather than a property.
                        if (scheduleOptions?.isNotEmpty() == true && mowing?.getPromoCode().isNullOrEmpty()) {
                            mowing?.setPromoCode(scheduleOptions?.get(0))
                        }
                        getView()?.showOptions(schedule)
                        getView()?.selectItem(
                            scheduleOptions?.indexOfFirst { option -> option == mowing?.getPromoCode() } ?: 0
                        )
                    }, { error -> getView()?.showThrowable(error) })
            }
        } else if (communicator is PresenterHolder) {
            communicator.presenterState.address?.id?.also {
                drivewaySealing = communicator.presenterState
                // Only this branch reloads the view before showing the prompt.
                getView()?.reload()
                getView()?.showPrompt(drivewaySealing?.code)
                drivewaySealing?.selectedItems?.let { items -> getView()?.showChoices(items) }
                scheduleRepository.fetchSchedule(
                    MulchScheduleBody(
                        customerId = preferences.customerId,
                        addressId = drivewaySealing?.address?.id!!,
                        jobType = "drivewaysealing"
                    )
                ).doOnSubscribe { getView()?.showProgress() }
                    .doFinally { getView()?.hideProgress() }
                    .subscribe({ schedule ->
                        scheduleOptions = schedule
                        if (scheduleOptions?.isNotEmpty() == true && drivewaySealing?.remark.isNullOrEmpty()) {
                            drivewaySealing?.remark = scheduleOptions?.get(0)
                        }
                        getView()?.showOptions(schedule)
                        getView()?.selectItem(
                            scheduleOptions?.indexOfFirst { option -> option == drivewaySealing?.remark } ?: 0
                        )
                    }, { error -> getView()?.showThrowable(error) })
            }
        } else if (communicator is AddonsScreen) {
            // Unlike the other branches, this one shows no prompt, and jobType comes from the
            // request's quoteType instead of a fixed string.
            communicator.quoteRequest.address?.id?.also {
                weedControl = communicator.quoteRequest
                weedControl?.selectedItems?.let { items -> getView()?.showChoices(items) }
                // Fields of the request are passed into the body as they are, null or not; only
                // addressId is forced non-null.
                scheduleRepository.fetchSchedule(
                    MulchScheduleBody(
                        customerId = preferences.customerId,
                        addressId = weedControl?.address?.id!!,
                        jobNotes = weedControl?.notes,
                        typeOfProject = weedControl?.address4,
                        houseSqFoot = weedControl?.price,
                        houseStories = weedControl?.quantity2,
                        typeOfPlants = weedControl?.description,
                        jobType = weedControl?.quoteType
                    )
                ).doOnSubscribe { getView()?.showProgress() }
                    .doFinally { getView()?.hideProgress() }
                    .subscribe({ schedule ->
                        scheduleOptions = schedule
                        if (scheduleOptions?.isNotEmpty() == true && weedControl?.name.isNullOrEmpty()) {
                            weedControl?.name = scheduleOptions?.get(0)
                        }
                        getView()?.showOptions(schedule)
                        getView()?.selectItem(
                            scheduleOptions?.indexOfFirst { option -> option == weedControl?.name } ?: 0
                        )
                    }, { error -> getView()?.showThrowable(error) })
            }
        } else if (communicator is FenceSummaryContract) {
            communicator.summaryRepository.address?.id?.also {
                fertilizing = communicator.summaryRepository
                getView()?.showPrompt(fertilizing?.code)
                fertilizing?.selectedItems?.let { items -> getView()?.showChoices(items) }
                // yardSize is taken from the model's quantity; the other body fields are left at
                // their defaults.
                scheduleRepository.fetchSchedule(
                    MulchScheduleBody(
                        customerId = preferences.customerId,
                        addressId = fertilizing?.address?.id!!,
                        yardSize = fertilizing?.quantity,
                        jobType = "fertilizing"
                    )
                )
                    .doOnSubscribe { getView()?.showProgress() }
                    .doFinally { getView()?.hideProgress() }
                    .subscribe({ schedule ->
                        scheduleOptions = schedule
                        // The default goes into zipCode here, the same field selectOption writes
                        // for this model.
                        if (scheduleOptions?.isNotEmpty() == true && fertilizing?.zipCode.isNullOrEmpty()) {
                            fertilizing?.zipCode = scheduleOptions?.get(0)
                        }
                        getView()?.showOptions(schedule)
                        getView()?.selectItem(
                            scheduleOptions?.indexOfFirst { option -> option == fertilizing?.zipCode } ?: 0
                        )
                    }, { error -> getView()?.showThrowable(error) })
            }
        } else if (communicator is AppComponent) {
            communicator.getFeatureComponent().address?.id?.also {
                // getFeatureComponent() is read twice; the second result is the one stored and
                // used below.
                powerWashing = communicator.getFeatureComponent()
                getView()?.showPrompt(powerWashing?.code)
                powerWashing?.selectedItems?.let { items -> getView()?.showChoices(items) }
                scheduleRepository.fetchSchedule(
                    MulchScheduleBody(
                        customerId = preferences.customerId,
                        addressId = powerWashing?.address?.id!!,
                        jobType = "daltemex"
                    )
                ).doOnSubscribe { getView()?.showProgress() }
                    .doFinally { getView()?.hideProgress() }
                    .subscribe({ schedule ->
                        scheduleOptions = schedule
                        if (scheduleOptions?.isNotEmpty() == true && powerWashing?.zipCode.isNullOrEmpty()) {
                            powerWashing?.zipCode = scheduleOptions?.get(0)
                        }
                        getView()?.showOptions(schedule)
                        getView()?.selectItem(
                            scheduleOptions?.indexOfFirst { option -> option == powerWashing?.zipCode } ?: 0
                        )
                    }, { error -> getView()?.showThrowable(error) })
            }
        } else if (communicator is ScreenContract) {
            communicator.getPresenter().address?.id?.also {
                irrigation = communicator.getPresenter()
                getView()?.showPrompt(irrigation?.code)
                irrigation?.selectedItems?.let { items -> getView()?.showChoices(items) }
                // This body passes addressId without !!, fixes interval at 7 and recurring at
                // true, and sets planId to null. The HashSet constructor copies additionalServices
                // and throws NullPointerException if that collection is null.
                scheduleRepository.fetchSchedule(
                    MulchScheduleBody(
                        addressId = irrigation?.address?.id,
                        customerId = preferences.customerId,
                        jobType = ServiceType.Mowz.name,
                        grassLength = irrigation?.price,
                        additionalServices = HashSet(irrigation?.additionalServices),
                        leafAccumulation = irrigation?.leafAccumulation,
                        interval = 7,
                        recurring = true,
                        planId = null
                    )
                ).doOnSubscribe { getView()?.showProgress() }
                    .doFinally { getView()?.hideProgress() }
                    .subscribe({ schedule ->
                        scheduleOptions = schedule
                        if (scheduleOptions?.isNotEmpty() == true && irrigation?.notes3.isNullOrEmpty()) {
                            irrigation?.notes3 = scheduleOptions?.get(0)
                        }
                        getView()?.showOptions(schedule)
                        getView()?.selectItem(
                            scheduleOptions?.indexOfFirst { option -> option == irrigation?.notes3 } ?: 0
                        )
                    }, { error -> getView()?.showThrowable(error) })
            }
        } else if (communicator is ServiceScreen) {
            communicator.getPlan().address?.id?.also {
                // getPlan() is stored as leafRemoval, whose couponCode holds the chosen option.
                leafRemoval = communicator.getPlan()
                getView()?.showPrompt(leafRemoval?.code)
                leafRemoval?.selectedItems?.let { items -> getView()?.showChoices(items) }
                // leafAccumulation comes from notes10, and the selected add-ons are copied into a
                // new HashSet for the body.
                scheduleRepository.fetchSchedule(
                    MulchScheduleBody(
                        addressId = leafRemoval?.address?.id,
                        customerId = preferences.customerId,
                        leafAccumulation = leafRemoval?.notes10,
                        additionalServices = HashSet(leafRemoval?.selectedAddons),
                        jobType = "leavz"
                    )
                ).doOnSubscribe { getView()?.showProgress() }
                    .doFinally { getView()?.hideProgress() }
                    .subscribe({ schedule ->
                        scheduleOptions = schedule
                        if (scheduleOptions?.isNotEmpty() == true && leafRemoval?.couponCode.isNullOrEmpty()) {
                            // As in every branch, an empty schedule leaves couponCode untouched
                            // and still reaches showOptions.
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
