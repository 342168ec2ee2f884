package app.review

import com.valbenex.app.services.JobService
import io.reactivex.b_2

class ReviewSubmitter(
    private val jobService: JobService
) {
    /**
     * The review id is sent both as the id argument and inside the body.
     */
    fun submitReview(
        reviewBody: ReviewBody
    ): b_2 = jobService.submitReview(reviewBody.reviewId, reviewBody)
        .o(rq.a_2.b())
        .l(vp.a_2.a())

    @Suppress("MemberVisibilityCanBePrivate")
    class ReviewBody(

        @c8.c_2("id")
        val reviewId: String?,

        @c8.c_2("customer_id")
        private val customerId: String,

        @c8.c_2("comments")
        private val comments: String?,

        @c8.c_2("rating")
        private val rating: Float
    )
}
