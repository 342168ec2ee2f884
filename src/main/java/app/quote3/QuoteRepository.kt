/*
 * Loads custom quote data for a job and turns the quote response into a list for a flexible
 * adapter. The list holds a header item built from the price, followed by one question-and-answer
 * item per detail. Both calls run on the IO scheduler, pass through ResponseErrorTransformer and
 * emit on the main thread.
 */
package app.quote3

import javax.inject.Inject
import app.acceptjob.AcceptJobHeaderItem
import app.acceptjob.AcceptJobHeaderItemData
import app.acceptjob.AcceptJobItem
import app.acceptjob.AcceptJobQuestionAnswerData
import app.di.factory.ResponseErrorTransformer
import app.prefs.UserPrefs
import app.quote5.CustomQuoteResponse
import com.valbenex.app.jobs.model.Job
import com.valbenex.app.services.JobService
import eu.davidea.flexibleadapter.items.IFlexible
import io.reactivex.Observable

class QuoteRepository @Inject constructor(
        private val jobService: JobService,
        private val preferences: UserPrefs) {

    /**
     * The customer id is read from preferences each time this call is built.
     */
    fun fetchQuoteDetails(jobId: String): Observable<Job> =
        jobService.getCustomQuoteDetails(jobId, preferences.customerId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .compose(ResponseErrorTransformer())

    /**
     * The map step follows observeOn, so buildItems and both callbacks run on the main thread.
     */
    fun fetchQuoteItems(jobId: String, onResult: (Boolean) -> Unit, addressCallBack: (CustomQuoteResponse) -> Unit): Observable<List<IFlexible<*>>> =
        jobService.getCustomQuoteV5(jobId)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .compose(ResponseErrorTransformer())
            .map { quoteResponse: CustomQuoteResponse -> buildItems(quoteResponse, onResult, addressCallBack) }

    private fun buildItems(quoteResponse: CustomQuoteResponse,
                           onResult: (Boolean) -> Unit,
                           addressCallBack: (CustomQuoteResponse) -> Unit): List<IFlexible<*>> {
        val mutablePair = mutableListOf<IFlexible<*>>()
        mutablePair.add(AcceptJobHeaderItem(AcceptJobHeaderItemData(
            quoteResponse.price), onResult))
        // Called synchronously with the whole response before the detail items are added, so it
        // runs before the list is emitted.
        addressCallBack(quoteResponse)
        // Only type 0 details carry the property images. For details of types 0 and 1, the result
        // is the header, then an item with images, then an item with null images.
        quoteResponse.details.forEach { details ->
            mutablePair.add(
                AcceptJobItem(
                    AcceptJobQuestionAnswerData(
                        details.title, details.description,
                        if (details.type == 0) quoteResponse.propertyImages else null
                    )
                )
            )
        }
        return mutablePair
    }
}
