/*
 * Sends a review through JobService. The work runs on the IO scheduler, and completion or error is
 * delivered on the Android main thread.
 */
package app.review

import javax.inject.Inject
import com.valbenex.app.services.JobService
import io.reactivex.Completable

class ReviewSubmitter @Inject constructor(
    private val jobService: JobService
) {
    fun submitReview(
        reviewBody: ReviewBody
    ): Completable = jobService.submitReview(reviewBody.reviewId, reviewBody)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

    @Suppress("MemberVisibilityCanBePrivate")
    class ReviewBody(

        @com.google.gson.annotations.SerializedName("id")
        val reviewId: String?,

        @com.google.gson.annotations.SerializedName("customer_id")
        private val customerId: String,

        @com.google.gson.annotations.SerializedName("comments")
        private val comments: String?,

        @com.google.gson.annotations.SerializedName("rating")
        private val rating: Float
    )
}
