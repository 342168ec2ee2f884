/*
 * Shows the cancellation reasons that CancelJobPresenter supplies and submits the chosen reasons
 * and the typed text for the job id carried in the launch intent. onCreate attaches the presenter
 * before it asks for the reasons, so the presenter's callbacks can reach this view. The presenter
 * answers through displayContacts, which installs the list adapter. It ends the screen through
 * dismissPicker, which returns RESULT_OK to the caller. The presenter is detached only in
 * onDestroy.
 */
package com.valbenex.app.landscaping.cancelcustomquote.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import app.presenter.cancel.CancelJobPresenter
import com.valbenex.app.R
import com.valbenex.app.landscaping.cancelcustomquote.adapter.CancelCustomQuoteAdapter
import app.binding2.ToolbarRecyclerBinding
import help.openHelpCenter
import java.util.ArrayList
import javax.inject.Inject
import app.picker.ContactPickerView

class CancelCustomQuoteActivity : CancelCustomQuoteActivityBase(), ContactPickerView {

    @Inject
    lateinit var presenter: CancelJobPresenter

    private lateinit var binding: ToolbarRecyclerBinding

    companion object CancelCustomQuoteLauncher {

        /**
         * start writes the job id under this key and getJobId reads it back, so both must use the
         * same key.
         */
        val extraJobKey = "extra_job"

        fun getJobId(intent: Intent): String? {
            return intent.getStringExtra(extraJobKey)
        }

        fun start(context: Activity, jobId: String) {
            // The screen is started for a result with request code 1131, and the caller receives
            // RESULT_OK only after dismissPicker runs.
            context.startActivityForResult(Intent(context, CancelCustomQuoteActivity::class.java)
                    .putExtra(extraJobKey, jobId), 1131)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ToolbarRecyclerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Attaching must come before loadCancelReasons, so the reasons come back to this activity.
        presenter.attach(this)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.actionButton.setOnClickListener { onSubmitClick(it) }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        presenter.loadCancelReasons()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.toolbar_menu, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == R.id.help -> {
                openHelpCenter(this)
                return true
            }
            item.itemId == android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    private fun onSubmitClick(view: View?) {
        // Until displayContacts has set an adapter, a tap on the action button does nothing.
        if (binding.recyclerView.adapter != null) {
            val adapter = binding.recyclerView.adapter as CancelCustomQuoteAdapter
            val selectedItem = adapter.getSelectedItems()
            val cancelReason: String = binding.searchInput.text.toString()
            // getJobId returns null when the activity was started without the extra, and that null
            // is passed on as it is.
            presenter.submitCancellation(selectedItem, cancelReason, getJobId(intent))
        }
    }

    override fun displayContacts(list: ArrayList<String>) {
        // Each call builds a new adapter with an empty second list, so any earlier selection is
        // discarded.
        binding.recyclerView.adapter = CancelCustomQuoteAdapter(list, arrayListOf<String>())
    }

    override fun dismissPicker() {
        setResult(Activity.RESULT_OK)
        finish()
    }

}
