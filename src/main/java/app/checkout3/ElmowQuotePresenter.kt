package app.checkout3

import address.AddressPickerFragment
import address.AddressViewModel2

import android.app.Activity
import android.content.Intent

import android.os.Bundle

import app.analytics3.CustomEvent
import app.analytics3.EventName

import app.addcard.AddCardFragment2
import app.api.job.QuoteRepository
import app.booking5.BookingFlowState
import app.booking5.BookingStep
import app.di.factory.DisposableValueHolder
import app.fencegate.view.ActivityView
import app.funnel.model2.FunnelOptionsUIModel
import app.funnel.model2.StyledText
import app.funnel3.FunnelOptionsFragment
import app.generated.AnimIds
import app.payments.summary.OrderSummaryFragment
import app.planlist.PlanItem
import app.pricing.ElmowPlanSource
import androidx.fragment.app.Fragment
import com.valbenex.app.landscaping.mowz.view.ReferralSuccessFragment
import app.prefs.UserPrefs
import property.PropertyDetailsLoader
import javax.inject.Inject

import app.planlist.AddOnPlanItem

import com.valbenex.app.error.PMException

import events.EventBus

import eu.davidea.flexibleadapter.items.IFlexible

import io.reactivex.Observable
import io.reactivex.ObservableSource

import quote.QuoteResponse

import propertyform.PropertyDetail

/**
 * Drives the electric mowing (elmow) booking funnel of ElectricMowzActivity: loads the address's
 * property details and quote, then shows one page per BookingStep of the flow state.
 */
open class ElmowQuotePresenter @Inject constructor(
	private val elmowRemoteRepo: QuoteRepository,
	private val getAddressInfo: PropertyDetailsLoader,
	private val preferences: UserPrefs,
	private val orderSummaryPresenter: CheckoutPresenter
) : DisposableValueHolder<ActivityView>() {

	/** The screen's booking state; set by bindMowzData before any other call. */
	lateinit var mowzData: BookingFlowState

	fun getElmowRemoteRepo(): QuoteRepository = elmowRemoteRepo

	/**
	 * Starts the flow: with an address already known the quote is loaded for it, otherwise the
	 * first step (the address picker) is shown.
	 */
	fun bindMowzData(state: BookingFlowState, addressViewModel: AddressViewModel2) {
		mowzData = state
		if (state.address != null) {
			onAddressViewModelChanged(addressViewModel)
		} else {
			state.buildSteps()
			showPage(state.nextStep())
		}
	}

	/**
	 * The action button: on the address step (or before any step) the chosen address is taken, its
	 * property details and quote are loaded and the flow moves on; on the payment step the order is
	 * placed; on any other step it advances.
	 */
	open fun onAddressViewModelChanged(addressViewModel: AddressViewModel2) {
		if (mowzData.stepIndex >= 0 && mowzData.getCurrentStep() != BookingStep.CHOOSE_ADDRESS) {
			if (mowzData.getCurrentStep() == BookingStep.PAYEMENT) placeOrder()
			else showPage(mowzData.nextStep())
			return
		}
		val address = addressViewModel.mutableAddressLiveData.value ?: mowzData.address
		if (address == null) {
			view?.showError(PMException(-1, "Please select address to Proceed!"))
			return
		}
		mowzData.updateAddress(address)
		disposables.add(
			getAddressInfo.fetchPropertyDetails(address.id ?: "")
				.flatMap(AddressMappingFetcher(mowzData, this, addressViewModel))
				.doOnSubscribe { view?.showEmpty() }
				.doFinally { view?.hideEmpty() }
				.subscribe(ResponseApplier(mowzData, this), ErrorHandler(mowzData, this))
		)
	}

	/**
	 * Places the order of the quote (kept in notes). A signed-out user is sent to sign in first (the
	 * view's clearSelection); a paid order without a card asks for one (finishScreen). A custom job
	 * is sent without card and coupon; the recurring id (notes5) goes along when there is one.
	 */
	private fun placeOrder() {
		if (preferences.sessionToken.isBlank()) {
			view?.clearSelection()
			return
		}
		val customJob = mowzData.getCurrentStep() == BookingStep.CUSTOM_JOB
		val cardId = mowzData.card?.id
		if (!customJob && cardId.isNullOrBlank()) {
			view?.finishScreen()
			return
		}
		val quoteId = mowzData.notes
		if (quoteId == null) {
			view?.showError(PMException(-1, "No quote found for this order"))
			return
		}
		val request = hashMapOf<String, Any?>(
			"id" to quoteId,
			"coupon_code" to if (customJob) null else mowzData.description,
			"address_id" to mowzData.address?.id,
			"card_id" to if (customJob) null else cardId,
			"job_type" to "elmow"
		)
		mowzData.notes5?.let { request["recurring_id"] = it }
		disposables.add(
			elmowRemoteRepo.placeOrder(quoteId, request)
				.doOnSubscribe { view?.showEmpty() }
				.doFinally { view?.hideEmpty() }
				.subscribe({ showPage(mowzData.nextStep()) }, { view?.showThrowable(it) })
		)
	}

	/**
	 * Back: closes the screen when it was opened for a recurring booking, on the first step and
	 * after success (then with RESULT_OK); otherwise shows the previous step.
	 */
	fun onBackNavigation(hasRecurringId: Boolean) {
		when {
			mowzData.stepIndex >= 0 && mowzData.getCurrentStep() == BookingStep.SUCCESS ->
				view?.closeActivity(Intent(), Activity.RESULT_OK)
			hasRecurringId || mowzData.stepIndex <= 0 -> view?.closeActivity(null)
			else -> showPage(mowzData.previousStep())
		}
	}

	/**
	 * Shows the page of the given step and moves the progress bar to it. Steps this funnel has no
	 * page for are passed over.
	 */
	open fun showPage(step: BookingStep) {
		view?.setButtonText("NEXT")
		val fragment: Fragment = when (step) {
			BookingStep.CHOOSE_ADDRESS -> AddressPickerFragment().also { picker ->
				picker.title = "elmow"
				picker.arguments = picker.createArguments("Enter your address")
			}
			BookingStep.CHOOSE_PLAN -> FunnelOptionsFragment.newInstance().apply {
				funnelOptionsUIModel = FunnelOptionsUIModel(
					title = StyledText("Choose your plan"),
					dataSource = ElmowPlanSource(mowzData)
				)
				onOptionsChanged = { selected, _ ->
					mowzData.selectedPlan = (selected?.firstOrNull() as? PlanItem)?.planData
				}
			}
			BookingStep.ADD_CARD -> AddCardFragment2().apply {
				// A saved card removes the card step, so the next step is the payment.
				setCardCallback { card ->
					mowzData.card = card
					showPage(mowzData.nextStep())
					if (card != null) mowzData.removeAddCardStep()
				}
			}
			BookingStep.PAYEMENT -> {
				view?.setButtonText("PLACE ORDER")
				orderSummaryPresenter.summary = mowzData
				OrderSummaryFragment().apply { presenter = orderSummaryPresenter }
			}
			BookingStep.SUCCESS -> ReferralSuccessFragment().apply {
				setQuoteId(mowzData.notes)
				setAddressText(mowzData.address?.addressString)
			}
			// The custom-quote request has nothing to fill in: it is sent when the flow gets here.
			BookingStep.CUSTOM_JOB -> {
				placeOrder()
				return
			}
			else -> {
				showPage(mowzData.nextStep())
				return
			}
		}
		view?.setTitleRes(mowzData.stepIndex)
		view?.replaceFragment(fragment, AnimIds.fade_in, android.R.anim.slide_out_right)
	}

	companion object {
		/** The attached view of the given presenter, for its helper classes; null while detached. */
		fun getActivityView(presenter: ElmowQuotePresenter): ActivityView? = presenter.view
	}

	fun onAddOnSelection(): (IFlexible<*>, Boolean) -> Unit {
		return object : (IFlexible<*>, Boolean) -> Unit {
			override fun invoke(listItem: IFlexible<*>, added: Boolean) {
				// A non-AddOnPlanItem gives a null planInfo, so the answer reads "Added null" or
				// "Removed null".
				val planItem = listItem as? AddOnPlanItem
				val planInfo = planItem?.planData?.planInfo
				val answer = if (added) "Added $planInfo"
				else "Removed $planInfo"
				val bundle = Bundle()
				bundle.putString("answer", answer)
				EventBus.publish(
					CustomEvent(
						EventName.EVENT_ELMOW_ADD_ON_QUESTION,
						bundle
					)
				)
			}
		}
	}

	internal class ResponseApplier(private val bookingFlowState: BookingFlowState,
	                               private val presenter: ElmowQuotePresenter) :
		(QuoteResponse) -> Unit {

		override fun invoke(quoteResponse: QuoteResponse) {
			bookingFlowState.lawnSizes = quoteResponse.lawnSizes ?: ArrayList()
			bookingFlowState.buildSteps()
			// An empty quote id (no quote needed yet) is stored as null.
			bookingFlowState.quotationId = if (quoteResponse.id.isNullOrEmpty()) null else quoteResponse.id
			presenter.showPage(bookingFlowState.nextStep())
		}
	}

	internal class ErrorHandler(private val bookingFlowState: BookingFlowState,
	                   private val presenter: ElmowQuotePresenter) :
		(Throwable) -> Unit {

		override fun invoke(throwable: Throwable) {
			// Lawn sizes are cleared on any failure, so the steps built below do not reuse sizes
			// from an earlier quote.
			bookingFlowState.lawnSizes = ArrayList()
			// Error code 4059 marks the job as custom and shows the next step with no error
			// dialog; every other failure also shows an error with a retry action.
			if (throwable is PMException &&
				throwable.errorCode == 4059) {
				bookingFlowState.customJob = true
				bookingFlowState.buildSteps()
				presenter.showPage(bookingFlowState.nextStep())

			} else {
				bookingFlowState.buildSteps()
				presenter.showPage(bookingFlowState.nextStep())

				if (throwable is PMException) {
					getActivityView(presenter)
						?.showErrorWithRetry(throwable, DialogShowAction(presenter))
				} else {
					// A non-PMException is replaced by PMException(-1), so showErrorWithRetry
					// always receives a PMException.
					getActivityView(presenter)
						?.showErrorWithRetry(
							PMException(-1),
							DialogShowFallbackAction(presenter)
						)
				}
			}
		}

		internal class DialogShowAction(private val presenter: ElmowQuotePresenter) : () -> Unit {

			override fun invoke() {
				getActivityView(presenter)?.closeActivity(null)
			}
		}

		internal class DialogShowFallbackAction(private val presenter: ElmowQuotePresenter) : () -> Unit {

			override fun invoke() {
				getActivityView(presenter)?.closeActivity(null)
			}
		}
	}

	internal class AddressMappingFetcher(private val bookingFlowState: BookingFlowState,
	                                     private val presenter: ElmowQuotePresenter,
	                                     private val addressViewModel: AddressViewModel2) :
		(HashMap<String, ArrayList<PropertyDetail>>) -> ObservableSource<out QuoteResponse> {

		override fun invoke(addressMapping: HashMap<String, ArrayList<PropertyDetail>>): ObservableSource<out QuoteResponse> {
			bookingFlowState.landscapingOptions = addressMapping
			return if (!bookingFlowState.hasDurationMow()) {
				// Nothing to request: reply with an empty quote
				Observable.just(QuoteResponse("", 1, "", false))
			} else {
				val id = bookingFlowState.quotationId
				val remoteRepo = presenter.getElmowRemoteRepo()
				// Falls back to the booking state's address; if both are null, addressId is sent as null.
				val address = addressViewModel.mutableAddressLiveData.value ?: bookingFlowState.address
				// With no quote id yet, a new quote is created with jobType "elmow"; otherwise the
				// existing quote gets only the new addressId.
				if (id == null) {
					remoteRepo.createQuoteFromMap(
						hashMapOf<String, Any?>(
							"addressId" to address?.id,
							"jobType" to "elmow"
						)
					)
				} else {
					remoteRepo.updateQuote(
						id,
						hashMapOf<String, Any?>("addressId" to address?.id)
					)
				}
			}
		}
	}
}
