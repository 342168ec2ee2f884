/*
 * Shows one or two counter rows, each with a title and a value, and sends presses on each row's
 * two icons to ItemPresenter. The caller sets the counters, title and subtitle before the view is
 * created. onViewCreated attaches the presenter, fills the rows and hides whatever is null.
 * onActionClick and onItemClick, received as a NotificationListener, write new values into the
 * first and second row. onDestroy clears the presenter.
 */
package app.questions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.IncludePairBinding
import app.items.ItemPresenter
import app.notification.listener.NotificationListener
import app.touch.AutoRepeatTouchListener
import counter.Counter
import javax.inject.Inject

open class QuestionFragment : BaseFragment(), NotificationListener {
    @Inject
    internal lateinit var presenter: ItemPresenter

    /**
     * Both are read only in onViewCreated, so changes made later do not redraw the rows. A null
     * counter hides its row.
     */
    var firstQuestion: Counter? = null
    var secondQuestion: Counter? = null //optional
    var title:String? = null
    var subtitle:String? = null
    private var questionIndex=1

    private lateinit var binding: IncludePairBinding

    /**
     * The first row calls removeItem and addItem, while the second row calls the FromServer
     * variants. None of the handlers uses the view argument.
     */
    private fun onFirstQuestionAccept(view: View) {
        presenter.removeItem(firstQuestion)
    }

    private fun onSecondQuestionAccept(view: View) {
        presenter.removeItemFromServer(secondQuestion)
    }

    private fun onFirstQuestionReject(view: View) {
        presenter.addItem(firstQuestion)
    }

    private fun onSecondQuestionReject(view: View) {
        presenter.addItemFromServer(secondQuestion)
    }

    /**
     * Writes into binding, which is set only in onCreateView. A callback that arrives before then
     * throws for the uninitialized lateinit property.
     */
    override fun onActionClick(question: Counter) {
        binding.firstInclude.valueText.setText(question.value.toString())
    }

    override fun onItemClick(question: Counter) {
        binding.secondInclude.valueText.setText(question.value.toString())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = IncludePairBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attach in onViewCreated, so the presenter is released when the fragment is
        // destroyed.
        presenter.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)

        if (firstQuestion == null)
            binding.firstInclude.root.visibility = View.GONE
        else {
            // A null question hides the title view, but setText still runs with that null
            // question.
            if (firstQuestion!!.question == null)
                binding.firstInclude.titleText.visibility = View.GONE
            else
                binding.firstInclude.titleText.visibility = View.VISIBLE
            binding.firstInclude.titleText.setText(firstQuestion!!.question)
            binding.firstInclude.valueText.setText(firstQuestion!!.value.toString())
        }
        binding.subtitleText.text = subtitle
        binding.titleText.text = title
        if (secondQuestion == null) {
            binding.dividerView.visibility = View.GONE
            binding.secondInclude.root.visibility = View.GONE
        }
        else {
            // When secondQuestion is set, only the divider is made visible here. The second row's
            // own root visibility is not changed in this branch.
            binding.dividerView.visibility = View.VISIBLE
            secondQuestion?.run {
                binding.secondInclude.titleText.setText(question)
                binding.secondInclude.valueText.setText(value.toString())
            }
        }

        // Each of the four icons gets its own AutoRepeatTouchListener. Its callback receives the
        // touched view and forwards it to the matching accept or reject handler.
        binding.firstInclude.icon.setOnTouchListener(
            AutoRepeatTouchListener(300, 100) {
                onFirstQuestionAccept(it)
            }
        )
        binding.secondInclude.icon.setOnTouchListener(
            AutoRepeatTouchListener(300, 100) {
                onSecondQuestionAccept(it)
            }
        )
        binding.firstInclude.actionIcon.setOnTouchListener(
            AutoRepeatTouchListener(300, 100) {
                onFirstQuestionReject(it)
            }
        )
        binding.secondInclude.actionIcon.setOnTouchListener(
            AutoRepeatTouchListener(300, 100) {
                onSecondQuestionReject(it)
            }
        )
    }
}
