/*
 * Shows the details of one completed job, identified by the job id passed in through the Intent,
 * and renders whatever the injected JobDetailPresenter reports through the SollaRixView callbacks
 * overridden here. onCreate binds the layout, attaches the presenter, asks it to load the job and
 * wires the buttons to presenter actions. A horizontal image carousel, snapped one item at a time
 * by a shared PagerSnapHelper, reports its settled position back to the presenter. Rating goes
 * through SollaRixActivity, and its result is both shown here and returned to whoever started this
 * screen. The presenter is attached in onCreate and onResume and detached in onPause.
 */
package com.valbenex.app.jobs.compltedjob.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.bindingadapters.showImageGallery
import app.binding2.JobDetailBinding
import app.zalrinex.JobDetailPresenter
import app.sollarix.SollaRixView
import app.landingpage.NamedLink
import app.media2.TextFormatter
import com.lorvinix.valbenex.ui.sollarix.SollaRixActivity
import com.lorvinix.valbenex.ui.sollarix.model.SollaRixUiModel
import com.valbenex.app.R
import com.valbenex.common.base.Resource
import completedjob.CompletedJobOrderSummary
import events.EventBus
import io.intercom.android.sdk.Intercom
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ui.adapter.ImageListAdapter
import ui.adapter.SummaryAdapter

class CompletedJobDetailsActivity : CompletedJobDetailsHiltBase(), SollaRixView {

    companion object {
        /**
         * Stores the id under "jobid", the same key getJobId reads back.
         */
        fun start(context: Context, jobId: String) {
            context.startActivity(
                Intent(
                    context,
                    CompletedJobDetailsActivity::class.java
                ).putExtra("jobid", jobId)
            )
        }

        /**
         * Returns null when the extra is absent, and that null is passed on unchanged to the
         * presenter calls below.
         */
        fun getJobId(intent: Intent): String? {
            return intent.getStringExtra("jobid")
        }

        /**
         * start() never writes "position", so this is -1 unless the caller adds it; it is only
         * echoed back in the rating result.
         */
        fun getPosition(intent: Intent): Int {
            return intent.getIntExtra("position", -1)
        }
    }

    /**
     * lateinit, so any use before injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var presenter: JobDetailPresenter
    /**
     * Holds the running receipt request so that a second tap on "Resend" cancels the first before
     * starting another.
     */
    var resendJob: Job? = null
    /**
     * Created on first use; one instance is shared by the scroll listener, the photo click
     * handlers and showOptions, which attaches it to recyclerView2.
     */
    val snapHelper: PagerSnapHelper by lazy { PagerSnapHelper() }

    private lateinit var binding: JobDetailBinding

    // Reports the snapped image position once scrolling stops
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        // Acts only on SCROLL_STATE_IDLE, so dragging and settling states report nothing; with no
        // layout manager or no snapped view nothing is sent.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val layoutManager = binding.recyclerView2.layoutManager
                layoutManager?.let {
                    snapHelper.findSnapView(it)?.let { snappedView ->
                        presenter.showItem(it.getPosition(snappedView))
                    }
                }
            }
        }
    }

    /**
     * Attached by showCount to the word "Resend"; the coroutine runs in lifecycleScope, so it is
     * cancelled when the activity is destroyed.
     */
    private var resendClickable: ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            resendJob?.cancel()
            resendJob =
                lifecycleScope.launch {
                    showMessage("Sending email..")
                    // Each emission is checked separately: SUCCESS with non-null data and ERROR
                    // each show a toast, and any other status is ignored.
                    presenter.fetchReceipt().collect {
                        if (Resource.Status.SUCCESS == it.status && null != it.data) {
                            val pair = it.data
                            showMessage(message = "Email sent successfully")
                        }
                        if (Resource.Status.ERROR == it.status) {
                            // Falls back to a fixed text when the error carries no message.
                            showMessage(message = it.message ?: "Failed to send an email")
                        }
                    }
                }
        }
    }

    /**
     * Removing the listener before adding it again keeps it registered only once, even if
     * showOptions already added it.
     */
    override fun showLoading(position: Int) {
        binding.recyclerView2.removeOnScrollListener(scrollListener)
        binding.recyclerView2.smoothScrollToPosition(position)
        binding.recyclerView2.addOnScrollListener(scrollListener)
    }
    /**
     * Bound to backIcon; sends the currently snapped index, and does nothing when no item is
     * snapped.
     */
    private fun onPhotoSnapped(icon: View) {
        val layoutManager = binding.recyclerView2.layoutManager
        layoutManager?.let {
            snapHelper.findSnapView(it)?.let { snappedView ->
                val position = it.getPosition(snappedView)
                presenter.goToPreviousItem(position)
            }
        }
    }

    /**
     * Bound to icon; passes the same snapped index to both presenter calls, previous first.
     */
    private fun onPhotoSelected(icon: View) {
        val layoutManager = binding.recyclerView2.layoutManager
        layoutManager?.let {
            snapHelper.findSnapView(it)?.let { snappedView ->
                val position = it.getPosition(snappedView)
                presenter.goToPreviousItem(position)
                presenter.goToNextItem(position)
            }
        }
    }

    /**
     * Bound to reportButton; the job id may be null, see getJobId.
     */
    private fun onRetryClick(view: View) {
        presenter.sendReceiptByPhone(getJobId(intent))
    }

    private fun onDownloadClick(view: View) {
        presenter.openDocumentViewer()
    }

    private fun onInvoiceClick(view: View) {
        presenter.sendReceiptByEmail(getJobId(intent))
    }

    /**
     * Bound to payButton, which showValue hides once a rating is shown.
     */
    private fun onCancelClick(view: View) {
        presenter.submitRating()
    }

    override fun showWarning(jobIdtext: String) {
        binding.valueText.text = jobIdtext
    }

    /**
     * Unlike clearSelection, this keeps payButton visible while it hides the review widgets.
     */
    override fun showContent() {
        binding.titleText.visibility = View.GONE
        binding.ratingBar.visibility = View.GONE
        binding.emptyText.visibility = View.GONE
        binding.payButton.visibility = View.VISIBLE
    }

    /**
     * Only R.string.resend gets a tappable span. Its text must contain "Resend", because otherwise
     * indexOf returns -1 and setSpan rejects the range.
     */
    override fun showCount(message: Int) {
        val string = getString(message)
        var messageText = string
        val resend = R.string.resend
        if (message == resend) {
            val resendIndex = messageText.indexOf("Resend")
            val wordtoSpan = SpannableString(messageText)
            // For a text like "Didn't get it? Resend", resendIndex is 15 and the span covers
            // 15..21, the six letters of "Resend".
            wordtoSpan.setSpan(resendClickable, resendIndex, resendIndex + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            binding.processingText.text = wordtoSpan
            // A ClickableSpan gets taps only with LinkMovementMethod; the transparent highlight
            // hides the press colour.
            binding.processingText.movementMethod = LinkMovementMethod.getInstance()
            binding.processingText.highlightColor = Color.TRANSPARENT
        } else {
            messageText = string
            binding.processingText.text = messageText
        }
    }

    override fun showTitle(payment: String) {
        binding.dateLabel.visibility = View.VISIBLE
        binding.statusLabel.text = payment
    }

    /**
     * Sets up the carousel: snapping, a horizontal layout, and an adapter whose item click opens
     * the gallery at that position with the urls of all job items, or null when the presenter has
     * none.
     */
    override fun showOptions(it: kotlin.collections.ArrayList<NamedLink>) {
        snapHelper.attachToRecyclerView(binding.recyclerView2)
        val layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView2.layoutManager = layoutManager
        binding.recyclerView2.adapter = ImageListAdapter(
            it,
            { path, position, imageView ->
                this.showImageGallery(
                    imageView,
                    position,
                    presenter.getJobItems()?.map { item -> item.url }
                )
            }
            , true
        )
        // Without this the settled position would never reach presenter.showItem.
        binding.recyclerView2.addOnScrollListener(scrollListener)
    }

    override fun hideContent() {
        binding.icon.visibility = View.INVISIBLE
    }

    override fun hideError() {
        binding.backIcon.visibility = View.INVISIBLE
    }

    override fun showDialog() {
        binding.dateLabel.visibility = View.GONE
    }

    override fun hideProgress() {
        binding.animationView.visibility = View.GONE
        binding.animationView.cancelAnimation()
    }

    override fun showRetry() {
        binding.processingText.visibility = View.GONE
    }

    override fun showEmpty() {
        binding.recyclerView2.visibility = View.GONE
        binding.nameView.visibility = View.GONE
        binding.jobTypename.visibility = View.VISIBLE
        binding.processingText.visibility = View.VISIBLE
    }

    override fun showToast(message: String?) {
        binding.descriptionText.text = message
    }

    override fun showHint(address: String?) {
        binding.secondaryLabel.text = address
    }

    /**
     * Hides the whole review section and payButton together.
     */
    override fun clearSelection() {
        binding.titleText.visibility = View.GONE
        binding.ratingBar.visibility = View.GONE
        binding.payButton.visibility = View.GONE
        binding.emptyText.visibility = View.GONE
    }

    /**
     * Throws ActivityNotFoundException if no installed app handles ACTION_VIEW for the url.
     */
    override fun showLabel(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun dismissDialog() {
        binding.backIcon.visibility = View.VISIBLE
    }

    override fun showProgressDialog(message: String?) {
        binding.animationView.visibility = View.VISIBLE
        binding.animationView.playAnimation()
    }

    override fun showSubtitle(oderTimings: String) {
        binding.priceText.text = TextFormatter.format(oderTimings)
    }

    override fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun showItems(orderSummary: kotlin.collections.ArrayList<CompletedJobOrderSummary>) {
        binding.itemList.adapter = SummaryAdapter(orderSummary)
    }

    override fun showRating(sollaRixUiModel: SollaRixUiModel) {
        SollaRixActivity.startWithSollaRix(this, sollaRixUiModel)
    }

    /**
     * Fills the review section and hides payButton, so the rating action is not offered again; a
     * rating of 4 shows as 4.0f stars.
     */
    override fun showValue(feedback: String?, rating: Number) {
        binding.titleText.visibility = View.VISIBLE
        binding.titleText.text = "Customer Review:"
        binding.ratingBar.visibility = View.VISIBLE
        binding.ratingBar.rating = rating.toFloat()
        binding.emptyText.text = feedback
        binding.emptyText.visibility = View.VISIBLE
        binding.payButton.visibility = View.GONE
    }

    /**
     * The parameter named intent shadows Activity.intent, which is why the original launch Intent
     * is reached through this@CompletedJobDetailsActivity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Handles only an OK result from SollaRixActivity's request code that carries data; a
        // missing "rating" defaults to 1.
        if (requestCode == SollaRixActivity.getRequestCode() && Activity.RESULT_OK == resultCode && null != intent) {
            showValue(intent.getStringExtra("feedback"), intent.getIntExtra("rating", 1))
            // Returns id, rating and position (-1 when absent) to the caller; the result is
            // delivered when this activity finishes.
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("id", getJobId(this@CompletedJobDetailsActivity.intent))
                putExtra("rating", intent.getIntExtra("rating", 1))
                putExtra("position", getPosition(this@CompletedJobDetailsActivity.intent))
            })
        }
    }

    /**
     * Locks the custom scroll view; onSubmit unlocks it again.
     */
    override fun hideLoading() {
        binding.scrollView.enableScrolling = false
    }

    override fun onSubmit() {
        binding.scrollView.enableScrolling = true
    }

    /**
     * The closing transition is also used by the toolbar home button, which routes here.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.none, R.anim.activity_close_scale)
    }

    override fun onBack() {
        binding.icon.visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be assigned before attachView, since any callback writes to binding
        // views.
        binding = JobDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.job_details)

        presenter.attachView(this)
        // Loading starts only after the view is attached, so results have a view to reach.
        presenter.loadJobDetails(getJobId(intent))

        binding.itemList.addItemDecoration(
            DividerItemDecoration(binding.itemList.context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(ColorDrawable(Color.parseColor("#eeeeee")))
            }
        )
        // The summary list then scrolls with the outer scroll view instead of on its own.
        binding.itemList.isNestedScrollingEnabled = false
        // Every handler below ignores the clicked View and reads state from the snap helper or the
        // Intent.
        binding.actionButton.setOnClickListener(::onDownloadClick)
        binding.reportButton.setOnClickListener(::onRetryClick)
        binding.cancelButton.setOnClickListener(::onInvoiceClick)
        binding.backIcon.setOnClickListener(::onPhotoSnapped)
        binding.icon.setOnClickListener(::onPhotoSelected)
        binding.payButton.setOnClickListener(::onCancelClick)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.jobs, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        if (item.itemId == R.id.menu_help) {
            // The help item opens the Intercom messenger.
            Intercom.client().displayMessenger()
            return true
        }
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Paired with attachView in onResume; on first launch attachView runs twice, once in
        // onCreate and once here in onResume.
        presenter.detachView()
    }

    override fun onResume() {
        super.onResume()
        // The analytics event is published on every resume, not only on the first open.
        EventBus.publish(CustomEvent(EventName.EVENT_COMPLETED_JOB_DETAILS))
        presenter.attachView(this)
    }
}
