/*
 * Shows one question step: a styled title, an optional header link that opens a web page, an
 * option list in a FlexibleAdapter and a price text view that can spin. The question state must be
 * set before view creation. After that, onViewCreated builds the adapter, requests the price from
 * the footer and fills the list from the selection. The presenter is attached in onCreateView and
 * detached in onDestroy. Its callbacks replace the selection, write the price text, or start and
 * stop the spin.
 */
package app.selnotia

import address.contracts.ManageAddressView
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import eu.davidea.flexibleadapter.FlexibleAdapter
import app.binding2.FragmentSelnoTiaBinding
import app.funnel.model.QuestionState
import app.funnel.model2.StyledText
import eu.davidea.flexibleadapter.items.IFlexible
import app.media2.RecyclerViewUtils.addDividerDecoration
import app.media2.TextFormatter
import app.pricing.presenter.ServicePricePresenter
import com.valbenex.app.webview.view.WebViewActivity
import javax.inject.Inject

open class SelnoTiaFragment : BaseSelnoTiaFragment(), ManageAddressView {

    @Inject
    lateinit var presenter: ServicePricePresenter
    /**
     * Created on first use from the current binding, so it must not be touched before
     * onCreateView. One full turn takes 2000 ms, eased at both ends, and repeats until ended.
     */
    val rotationAnimator: ObjectAnimator by lazy {
        ObjectAnimator.ofFloat(binding.priceTextView, "rotationY", 0.0f, 360f).apply {
            duration = 2000
            repeatCount = ObjectAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()
        }
    }
    override fun showMessage(message: String?) {
        message ?: return
        // Replaces the selection with the message as the title and no options, so the list ends up
        // with no rows.
        selnoTiaUIModel.selection = SelnoTiaData(
            title = StyledText(message),
            optionsList = arrayListOf()
        )
        updateSelnoTia(selnoTiaUIModel.selection)
    }

    override fun showError(priceString: String) {
        binding.priceTextView?.text = priceString
    }

    override fun stopRotation() {
        rotationAnimator.end()
    }

    override fun hideLoading() {
        rotationAnimator.start()
    }

    private lateinit var binding: FragmentSelnoTiaBinding

    lateinit var selnoTiaUIModel: QuestionState

    /** Sets the question shown by this step; call before the view is created. */
    fun setQuestionState(questionState: QuestionState) {
        selnoTiaUIModel = questionState
    }
    private var optionCheckedListener: ((Boolean) -> Unit)? = null

    fun updateSelnoTia(priceUiModel: SelnoTiaData?) {
        // Does nothing while there is no view, either before onCreateView or after the view is
        // torn down.
        view ?: return

        // Null hides both the list and the offer text, while a blank title hides only the offer
        // text.
        if (priceUiModel == null) {
            binding.optionRecyclerView.visibility = View.GONE
            binding.offerTextView.visibility = View.GONE
        } else {
            if (priceUiModel.title.text.isBlank()) {
                binding.offerTextView.visibility = View.GONE
            } else {
                binding.offerTextView.visibility = View.VISIBLE
                priceUiModel.title.applyTo(binding.offerTextView)
            }
            // Options go into the adapter built in onViewCreated. If it is missing or of another
            // type, the safe cast skips the update.
            binding.optionRecyclerView.isNestedScrollingEnabled = false
            (binding.optionRecyclerView.adapter as? FlexibleAdapter<IFlexible<*>>)?.updateDataSet(priceUiModel.optionsList)
            // A divider decoration is added only when the question state is enabled.
            if (selnoTiaUIModel.enabled) binding.optionRecyclerView.addDividerDecoration()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        presenter.attachView(this)
        binding = FragmentSelnoTiaBinding.inflate(inflater, container, false)
        // A recreated view has a new price text view, so the animator is moved to it and restarted
        // if it was spinning. The running state is read before retargeting.
        val rotating = rotationAnimator.isStarted
        rotationAnimator.target = binding.priceTextView
        if (rotating) rotationAnimator.start()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // selnoTiaUIModel must be assigned before the view is created, or this lateinit access
        // throws.
        selnoTiaUIModel.let { uiModel ->

            uiModel.title.applyTo(binding.textView4)

            // The link is made visible only when a header exists; otherwise its visibility is left
            // untouched.
            uiModel.header?.let {
                binding.linkTextView.visibility = View.VISIBLE
                binding.linkTextView.text = TextFormatter.format(it.serviceText.text)
                binding.linkTextView.setOnClickListener { onOfferClicked(uiModel, it) }
            }

            // The adapter must exist before updateSelnoTia, which fills it through a cast.
            binding.optionRecyclerView.setAdapter(
                FlexibleAdapter<IFlexible<*>>(emptyList())
                    .apply {
                        addListener(FlexibleAdapter.OnItemClickListener { itemView, position ->
                            onOptionChecked(itemView, position)
                        })
                    })
            // The price fetch starts before the list is filled, and its result comes back through
            // the presenter callbacks above.
            presenter.fetchPrice(uiModel.footer)
            updateSelnoTia(uiModel.selection)
        }
    }

    private fun onOfferClicked(uiModel: QuestionState, view: View) {
        activity?.let { activity ->
            WebViewActivity.start(activity, uiModel.header!!.linkToWeb)
        }
    }

    // The first option counts as the checked state.
    private fun onOptionChecked(view: View, position: Int): Boolean {
        optionCheckedListener?.invoke(position == 0)
        return true
    }
}
