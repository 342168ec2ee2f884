/*
 * Asks how many walkways need salting with a counter limited to 1 to 10, starting from the
 * wizard's current walkways value. The counter is built lazily when onCreate assigns it as the
 * question. Its value is copied into the wizard only when observeResult runs, and then a job quote
 * is requested with the updated parameters before true is emitted.
 */
package app.funnel.ui

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.inject.CheckoutActivity
import app.questions.QuestionFragment
import app.salting.SaltingViewModel
import callbacks.BooleanSource
import counter.Counter
import events.EventBus
import io.reactivex.Single

class WalkwayCountQuestionFragment : QuestionFragment(), BooleanSource {

    val viewModel by activityViewModels<SaltingViewModel>()

    val options by lazy {
        Counter(
            null,
            minValue = 1,
            maxValue = 10,
            value = viewModel.wizard.walkways
        ) {}
    }

    override fun observeResult(): Single<Boolean> {

        // This is copied before toRequestParams runs, so the quote uses the counter's current
        // value and not the earlier one.
        viewModel.wizard.walkways = options.value

        // Unlike the salt service step, the wizard's pages are not rebuilt after this quote.
        return Single.fromObservable((activity as CheckoutActivity)
            .requestJobQuote(
                quotationId = viewModel.wizard.quotationId ?: "",
                params = viewModel.wizard.toRequestParams()
            ))
            .map { true }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        EventBus.publish(
            CustomEvent(
                EventName.EVENT_SALTING_WALK_WAY_COUNT,
                Bundle().apply {
                    viewModel.wizard.quotationId?.let {
                        putString("quotation_id", it)
                    }
                })
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firstQuestion = options
        title = "How many walkways do you need salted?"
    }
}
