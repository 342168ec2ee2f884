/*
 * Lets the user pick a new time slot for a job passed in the intent and submit it together with
 * text from an input field, while a presenter does the loading and rescheduling. On creation it
 * inflates the layout, sets up the toolbar, attaches to the presenter, asks it for slots and
 * publishes an analytics event. After that the presenter fills the wheel, receives slot index
 * changes and the submit, and ends the screen through showEmpty. The view is detached again in
 * onDestroy.
 */
package com.valbenex.app.plowzreschedule.view

import app.ui.spinner.TypefaceSpinnerAdapter
import app.analytics3.CustomEvent
import app.analytics3.EventName
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import antistatic.spinnerwheel.AbstractWheel
import antistatic.spinnerwheel.OnWheelChangedListener
import com.lorvinix.valbenex.service.response.active.JobResponse
import app.binding2.AddressPickerBinding
import events.EventBus
import app.generated.BoolIds
import app.generated.ResourceIds
import io.intercom.android.sdk.Intercom
import javax.inject.Inject
import reschedule.ReschedulePresenter
import signup.view.ItemListView
import wheel.WheelItem

class RescheduleValbenexScreenActivity : RescheduleValbenexScreenActivityBase(), ItemListView, OnWheelChangedListener {

    private lateinit var binding: AddressPickerBinding

    @Inject lateinit var presenter: ReschedulePresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddressPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        presenter.attachView(this)
        presenter.loadSlots(job)
        binding.actionButton.setOnClickListener(::onRescheduleClicked)
        EventBus.publish(CustomEvent(EventName.EVENT_VALBENEX_RESCHEDULE_JOB))
    }

    /**
     * Sends the job, read from the intent at click time, together with the input field's current
     * text.
     */
    private fun onRescheduleClicked(view: View) {
        presenter.reschedule(job, binding.input.text.toString())
    }

    override fun showMessage(update: String) {
        binding.actionButton.text = update
    }

    /**
     * Forwards only the new index; the wheel reference and the old value are ignored.
     */
    override fun onChanged(wheel: AbstractWheel?, oldValue: Int, newValue: Int) {
        presenter.selectSlot(newValue)
    }

    /**
     * Ends the flow: shows a success toast, reports RESULT_OK to the caller and closes the screen.
     */
    override fun showEmpty() {
        Toast.makeText(this, "Successfully rescheduled the current job! ", Toast.LENGTH_SHORT).show()
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The adapter is built from the given list, so each call replaces the wheel's items. The ?.
     * calls do nothing when wheelPicker is null.
     */
    override fun showItems(it: List<WheelItem>) {
        binding.wheelPicker?.setAllItemsVisible(true)
        binding.wheelPicker?.setViewAdapter(TypefaceSpinnerAdapter(this, it))
        // Passes this activity, as OnWheelChangedListener, to the wheel so onChanged receives its changes.
        binding.wheelPicker?.addChangingListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(BoolIds.rescheduleMenu, menu)
        return true
    }

    /**
     * The chat item opens the Intercom messenger and the toolbar's home arrow acts as back. Both
     * report the event as handled; other items go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == ResourceIds.actionChat) {
            Intercom.client().displayMessenger()
            return true
        }
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Read from the intent on every access rather than cached. It is null when the intent carries
     * no EXTRA_JOB, and createIntent is the shown way to set it.
     */
    private val job get() = intent.getParcelableExtra<JobResponse>(extraJobKey)

    companion object {
        val extraJobKey = "EXTRA_JOB"

        // Builds the launch intent with the job stored under extraJobKey, the key the job getter
        // reads.
        fun createIntent(context: Context, job: JobResponse): Intent {
            return Intent(context, RescheduleValbenexScreenActivity::class.java).putExtra(extraJobKey, job)
        }
    }
}
