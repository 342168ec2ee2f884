/*
 * Hosts the flow for reviewing a quote for one job, identified by the job_id, job_type,
 * job_address and job_short_id extras that start() writes into the launching Intent. start()
 * publishes a per-type review analytics event and launches the screen; onCreate then attaches the
 * injected presenter and calls acceptQuote with those extras and a QuoteFlow listener. The
 * presenter drives the screen through the navigator methods, which update the progress bar and
 * message, swap fragments or finish with a result. showProgress logs a decline event and opens the
 * cancel screen, and onActivityResult logs a matching success event when that screen returns
 * RESULT_OK.
 */
package com.valbenex.app.landscaping.acceptcustomquotev2.view

import app.velrero.VelreRoPresenter
import app.analytics3.CustomEvent
import app.analytics3.EventName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.valbenex.app.landscaping.cancelcustomquote.view.CancelCustomQuoteActivity
import com.valbenex.common.base.JobType
import events.EventBus
import app.payments.summary.OrderSummaryFragment
import app.quote5.QuoteFlow
import app.view3.TrimmingNavigator
import com.valbenex.app.R
import javax.inject.Inject

class VelreRoActivity : DriveWaySealingFragment(), TrimmingNavigator {
    private var fallbackText: String = ""
    @Inject
    lateinit var presenter: VelreRoPresenter

    override fun getJobTypeText(): String {
        // Falls back to an empty string when the job_type extra is absent.
        return jobType ?: ""
    }

    override fun setProgressValue(progress: Int) {
        binding().progressBar.progress = progress
    }

    /**
     * Only changes the progress bar maximum; values from setProgressValue are drawn against this
     * bound.
     */
    override fun showError(max: Int) {
        binding().progressBar.max = max
    }

    override fun showMessage(text: String) {
        binding().messageView.text = text
    }

    /**
     * Job types are compared as exact strings, and each maps to its own event constant whose name
     * need not match the string, such as petwaste to the DOG events. The same mapping appears
     * here, in onActivityResult and in start, so a new job type has to be added to all three
     * chains. For jobType mulch and jobId 42 this publishes EVENT_MULCH_REVIEW_QUOTE_DECLINE with
     * quotation_id 42; an unknown or null type publishes nothing.
     */
    override fun showProgress() {
        if(jobType == "mowz"){
            EventBus.publish(CustomEvent(name = EventName.EVENT_MOWZ_REVIEW_QUOTE_DECLINE, Bundle().apply {
                // quotation_id is left out of the bundle when the job_id extra is missing.
                jobId?.let { putString("quotation_id",it) }
            }))
        }else if(jobType == "leavz") {
            EventBus.publish(CustomEvent(name = EventName.EVENT_LEAVZ_REVIEW_QUOTE_DECLINE, Bundle().apply {
                jobId?.let { putString("quotation_id",it) }
            }))
        }else if(jobType == "mulch"){
            EventBus.publish(CustomEvent(name = EventName.EVENT_MULCH_REVIEW_QUOTE_DECLINE, Bundle().apply {
                jobId?.let { putString("quotation_id",it) }
            }))
        }else if(jobType == "fertilizing"){
            EventBus.publish(CustomEvent(name = EventName.EVENT_FERT_REVIEW_QUOTE_DECLINE, Bundle().apply {
                jobId?.let { putString("quotation_id",it) }
            }))
        }
        else if(jobType == "petwaste"){
            EventBus.publish(CustomEvent(name = EventName.EVENT_DOG_REVIEW_QUOTE_DECLINE, Bundle().apply {
                jobId?.let { putString("quotation_id",it) }
            }))
        }
        else if(jobType == "taltenor"){
            EventBus.publish(CustomEvent(name = EventName.EVENT_TALTENOR_REVIEW_QUOTE_DECLINE, Bundle().apply {
                jobId?.let { putString("quotation_id",it) }
            }))
        } else if(jobType == "daltemex"){
            EventBus.publish(CustomEvent(name = EventName.EVENT_DALTEMEX_REVIEW_QUOTE_DECLINE, Bundle().apply {
                jobId?.let { putString("quotation_id",it) }
            }))
        }
        else if(jobType == "trimming"){
            EventBus.publish(CustomEvent(name = EventName.EVENT_TRIMMING_REVIEW_QUOTE_DECLINE, Bundle().apply {
                jobId?.let { putString("quotation_id",it) }
            }))
        } else if(jobType == "customquote"){
            EventBus.publish(CustomEvent(name = EventName.EVENT_CUSTOM_QUOTE_REVIEW_QUOTE_DECLINE, Bundle().apply {
                jobId?.let { putString("quotation_id",it) }
            }))
        } else if(jobType == JobType.GUTTER.apiName){
            EventBus.publish(CustomEvent(name = EventName.EVENT_GUTTER_QUOTE_REVIEW_QUOTE_DECLINE, Bundle().apply {
                jobId?.let { putString("quotation_id",it) }
            }))
        }
        // Runs for every job type, including types that logged no event; a missing short id is
        // passed as an empty string.
        CancelCustomQuoteActivity.start(this, jobShortId ?: "")
    }

    override fun showLoading() {
        // Acts only when the fragment in fragmentContainer is an OrderSummaryFragment; with any
        // other fragment or none, the safe cast yields null and nothing happens.
        var fragmentById = supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? OrderSummaryFragment
         fragmentById?.launchAddCard()
    }

    override fun showFragment(fragment: Fragment, layoutId: Int, fragmentTag: Int) {
        replaceFragment(fragment,layoutId,fragmentTag)
    }

    override fun showToast(serviceTypeCode: Int) {
        // The given code becomes the activity result before the screen closes, so the caller
        // receives it in its own onActivityResult.
        setResult(serviceTypeCode)
        finish()
    }

    /**
     * These extras are read from the current intent on every access rather than stored, and each
     * one is null when its extra is absent.
     */
    val jobId: String? get() = intent.getStringExtra("job_id")

    val jobType: String? get() = intent.getStringExtra("job_type")

    val jobAddress: String? get() = intent.getStringExtra("job_address")

    val jobShortId: String? get() = intent.getStringExtra("job_short_id")
    override fun onCancelClicked() {
        // The cancel button and the back press both call handleCompletion, so they behave the
        // same.
        presenter.handleCompletion()
    }
    override fun onSubmitClicked() {
        presenter.payNow()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1131 together with RESULT_OK counts as a completed decline; other
        // codes and cancelled results do nothing beyond the super call.
        if (requestCode == 1131 && resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            // finish only schedules the close, so the event publishing below still runs in this
            // call.
            finish()
            if(jobType == "mowz"){
                EventBus.publish(CustomEvent(name = EventName.EVENT_MOWZ_REVIEW_QUOTE_DECLINE_SUCCESS, Bundle().apply {
                    jobId?.let { putString("quotation_id",it) }
                }))
            }else if(jobType == "leavz") {
                EventBus.publish(CustomEvent(name = EventName.EVENT_LEAVZ_REVIEW_QUOTE_DECLINE_SUCCESS, Bundle().apply {
                    jobId?.let { putString("quotation_id",it) }
                }))
            }
            else if(jobType == "mulch") {
                EventBus.publish(CustomEvent(name = EventName.EVENT_MULCH_REVIEW_QUOTE_DECLINE_SUCCESS, Bundle().apply {
                    jobId?.let { putString("quotation_id",it) }
                }))
            }
            else if(jobType == "fertilizing") {
                EventBus.publish(CustomEvent(name = EventName.EVENT_FERT_REVIEW_QUOTE_DECLINE_SUCCESS, Bundle().apply {
                    jobId?.let { putString("quotation_id",it) }
                }))
            }
            else if(jobType == "petwaste") {
                EventBus.publish(CustomEvent(name = EventName.EVENT_DOG_REVIEW_QUOTE_DECLINE_SUCCESS, Bundle().apply {
                    jobId?.let { putString("quotation_id",it) }
                }))
            }
            else if(jobType == "taltenor") {
                EventBus.publish(CustomEvent(name = EventName.EVENT_TALTENOR_REVIEW_QUOTE_DECLINE_SUCCESS, Bundle().apply {
                    jobId?.let { putString("quotation_id",it) }
                }))
            }else if(jobType == "daltemex") {
                EventBus.publish(CustomEvent(name = EventName.EVENT_DALTEMEX_REVIEW_QUOTE_DECLINE_SUCCESS, Bundle().apply {
                    jobId?.let { putString("quotation_id",it) }
                }))
            }else if(jobType == "trimming") {
                EventBus.publish(CustomEvent(name = EventName.EVENT_TRIMMING_REVIEW_QUOTE_DECLINE_SUCCESS, Bundle().apply {
                    jobId?.let { putString("quotation_id",it) }
                }))
            }else if(jobType == "customquote") {
                EventBus.publish(CustomEvent(name = EventName.EVENT_CUSTOM_QUOTE_REVIEW_QUOTE_DECLINE_SUCCESS, Bundle().apply {
                    jobId?.let { putString("quotation_id",it) }
                }))
            } else if(jobType == JobType.GUTTER.apiName){
                EventBus.publish(CustomEvent(name = EventName.EVENT_GUTTER_QUOTE_REVIEW_QUOTE_DECLINE_SUCCESS, Bundle().apply {
                    jobId?.let { putString("quotation_id",it) }
                }))
            }
        }
    }

    /**
     * super is not called, so the back press does not close the screen by default; the outcome is
     * left to handleCompletion.
     */
    override fun onBackPressed() {
        presenter.handleCompletion()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // attach comes before acceptQuote so that this navigator is registered with the presenter
        // before the flow starts.
        presenter.attach(this)
        presenter.acceptQuote(jobId, jobType, jobAddress, listener)
    }
    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }
    /**
     * Initialized during construction, before onCreate runs, even though it is declared below it.
     */
    private val listener = QuoteFlow()

    companion object {


        fun start(
            context: Context,
            jobid: String,
            jobtype: String,
            jobADdress: String,
            shortId: String
        ) {


            // jobid is non-null here, so every review event carries quotation_id. A type outside
            // this chain still launches the screen but logs nothing. The event is published before
            // the activity is started.
            if(jobtype == "mowz"){
                EventBus.publish(CustomEvent(name = EventName.EVENT_MOWZ_REVIEW_QUOTE,Bundle().apply {
                    putString("quotation_id",jobid)
                }))
            }
            else if(jobtype == "leavz"){
                EventBus.publish(CustomEvent(name = EventName.EVENT_LEAVZ_REVIEW_QUOTE,Bundle().apply {
                    putString("quotation_id",jobid)
                }))
            }
            else if(jobtype == "mulch"){
                EventBus.publish(CustomEvent(name = EventName.EVENT_MULCH_REVIEW_QUOTE,Bundle().apply {
                    putString("quotation_id",jobid)
                }))
            }
            else if(jobtype == "fertilizing"){
                EventBus.publish(CustomEvent(name = EventName.EVENT_FERT_REVIEW_QUOTE,Bundle().apply {
                    putString("quotation_id",jobid)
                }))
            }
            else if(jobtype == "taltenor"){
                EventBus.publish(CustomEvent(name = EventName.EVENT_TALTENOR_REVIEW_QUOTE,Bundle().apply {
                    putString("quotation_id",jobid)
                }))
            }
            else if(jobtype == "daltemex"){
                EventBus.publish(CustomEvent(name = EventName.EVENT_DALTEMEX_REVIEW_QUOTE,Bundle().apply {
                    putString("quotation_id",jobid)
                }))
            } else if(jobtype == "trimming"){
                EventBus.publish(CustomEvent(name = EventName.EVENT_TRIMMING_REVIEW_QUOTE, Bundle().apply {
                    putString("quotation_id",jobid)
                }))
            }
            else if(jobtype == "petwaste"){
                EventBus.publish(CustomEvent(name = EventName.EVENT_DOG_REVIEW_QUOTE, Bundle().apply {
                    putString("quotation_id",jobid)
                }))
            } else if(jobtype == "customquote"){
                EventBus.publish(CustomEvent(name = EventName.EVENT_CUSTOM_QUOTE_REVIEW_QUOTE, Bundle().apply {
                    putString("quotation_id",jobid)
                }))
            }else if(jobtype == JobType.GUTTER.apiName){
                EventBus.publish(CustomEvent(name = EventName.EVENT_GUTTER_QUOTE_REVIEW_QUOTE, Bundle().apply {
                    putString("quotation_id",jobid)
                }))
            }
            // These extra keys must match the ones that the jobId, jobType, jobAddress and
            // jobShortId getters read.
            val intent = Intent(context, VelreRoActivity::class.java).apply {
                putExtra("job_id", jobid)
                putExtra("job_type", jobtype)
                putExtra("job_address", jobADdress)
                putExtra("job_short_id", shortId)
            }
            context.startActivity(intent)
        }
    }
}
