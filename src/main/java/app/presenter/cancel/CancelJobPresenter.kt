/*
 * Drives a job-cancellation picker: it loads the cancellation reasons for the attached view and
 * submits the chosen ones. Both calls show progress on subscribe and hide it when the stream ends,
 * whether it succeeds or fails. Results and errors reach the view only when one is attached.
 */
package app.presenter.cancel

import app.di.factory.DisposableValueHolder
import app.picker.ContactPickerView
import app.prefs.UserPrefs
import com.valbenex.app.error.PMException
import data.repository.ConfigurationRepository
import javax.inject.Inject

class CancelJobPresenter @Inject constructor(
        private val getCancellationReason: ConfigurationRepository,
        private val cancelJob: app.jobs4.JobCancelClient,
        private val valbenexPreferences: UserPrefs
) : DisposableValueHolder<ContactPickerView>() {

    /**
     * Requires at least one checked reason or some free text. The free text is appended to the
     * caller's own list, and all reasons are sent as one comma-joined string: ["Moved"] plus
     * "Other" gives "Moved,Other". A null property id is sent as an empty string.
     */
    fun submitCancellation(selectedItemList:ArrayList<String>,otherTExtView:String,propertyID:String?){
        when{
            selectedItemList.isNullOrEmpty() && otherTExtView.isNullOrEmpty() ->  value?.showError(PMException(-1, "Please select at-least one reason to cancel the job"))
            else -> {
                if(!otherTExtView.isNullOrEmpty()){
                    selectedItemList.add("$otherTExtView")
                }
                val requestBody = app.jobs4.JobCancelClient.CancelBody(propertyID ?: "", valbenexPreferences.customerId, selectedItemList.joinToString(","))
                cancelJob.cancelJob(requestBody)
                    .doOnSubscribe { value?.showProgress() }
                    .doFinally { value?.hideProgress() }
                    .subscribe({
                        // On success the picker closes.
                        value?.dismissPicker()
                    },{
                        value?.showThrowable(it)
                    })

            }
        }

    }

    fun loadCancelReasons(){
        // The subscription is kept in disposables with the holder's other subscriptions.
        disposables.add(getCancellationReason
                .loadOptions()
                .doOnSubscribe { value?.showProgress() }
                .doFinally { value?.hideProgress() }
                .subscribe({
                    value?.displayContacts(it)
                },{
                    value?.showThrowable(it)
                }))
    }
}
