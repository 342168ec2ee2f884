package app.checkout3

import address.AddressViewModel

import android.os.Bundle

import app.analytics3.CustomEvent
import app.analytics3.EventName

import app.booking5.BookingFlowState

import app.planlist.AddOnPlanItem

import com.valbenex.app.error.PMException

import events.EventBus

import eu.davidea.flexibleadapter.items.IFlexible

import io.reactivex.Observable
import io.reactivex.ObservableSource

import quote.QuoteResponse

import propertyform.PropertyDetail

class ElmowQuotePresenter {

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
			bookingFlowState.updateLawnSizes(quoteResponse.lawnSizes)
			bookingFlowState.buildSteps()
			// An empty notes string is stored as null.
			bookingFlowState.setNotes(if (quoteResponse.notes.length == 0) null else quoteResponse.notes)
			presenter.showPage(bookingFlowState.nextStep())
		}
	}

	internal class ErrorHandler(private val bookingFlowState: BookingFlowState,
	                   private val presenter: ElmowQuotePresenter) :
		(Throwable) -> Unit {

		override fun invoke(throwable: Throwable) {
			// Lawn sizes are cleared on any failure, so the steps built below do not reuse sizes
			// from an earlier quote.
			bookingFlowState.updateLawnSizes(null)
			// Error code 4059 marks the job as custom and shows the next step with no error
			// dialog; every other failure also shows an error with a retry action.
			if (throwable is PMException &&
				throwable.getErrorCode() == 4059) {
				bookingFlowState.setCustomJob(true)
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
				getActivityView(presenter)?.showFragment(null)
			}
		}

		internal class DialogShowFallbackAction(private val presenter: ElmowQuotePresenter) : () -> Unit {

			override fun invoke() {
				getActivityView(presenter)?.showFragment(null)
			}
		}
	}

	internal class AddressMappingFetcher(private val bookingFlowState: BookingFlowState,
	                                     private val presenter: ElmowQuotePresenter,
	                                     private val addressViewModel: AddressViewModel) :
		(HashMap<String, ArrayList<PropertyDetail>>) -> ObservableSource<out QuoteResponse> {

		override fun invoke(addressMapping: HashMap<String, ArrayList<PropertyDetail>>): ObservableSource<out QuoteResponse> {
			bookingFlowState.setPropertyDetails(addressMapping)
			return if (!bookingFlowState.hasCustomJob()) {
				// Nothing to request: reply with an empty quote
				Observable.just(QuoteResponse("", 1, "", false))
			} else {
				val id = bookingFlowState.getQuoteId()
				val remoteRepo = presenter.getElmowRemoteRepo()
				// The address may be null, in which case addressId is sent as null.
				val address = addressViewModel.mutableAddressLiveData.value
				// With no quote id yet, a new quote is created with jobType "elmow"; otherwise the
				// existing quote gets only the new addressId.
				if (id == null) {
					remoteRepo.createQuoteFromMap(
						hashMapOf<String, Any?>(
							"addressId" to address?.getId(),
							"jobType" to "elmow"
						)
					)
				} else {
					remoteRepo.updateQuote(
						id,
						hashMapOf<String, Any?>("addressId" to address?.getId())
					)
				}
			}
		}
	}
}
