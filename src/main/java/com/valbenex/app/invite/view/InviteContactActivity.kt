/*
 * Lets the user pick phone contacts to invite. It asks for permission to read contacts, has the
 * presenter load them into a multi-select list, and filters that list from the search box. Tapping
 * a row or a chip's close icon toggles that contact through the presenter. The overridden view
 * callbacks replace the list data, add or remove a contact's chip, and show or hide the submit
 * button. The presenter is attached in onCreate before any load and detached in onDestroy.
 */
package com.valbenex.app.invite.view

import android.Manifest
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

import app.analytics3.CustomEvent
import app.analytics3.EventName
import app.view.cancel.CancelJobContract
import app.contact.ContactInfo
import contact.ContactItem
import databinding.ActivityInviteContactBinding
import decoration.SpaceItemDecoration
import events.EventBus
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.SelectableAdapter
import app.referral.ReferralInvitePresenter
import dimens.DimenRes2
import app.resources2.DimensionIds
import utils.KeyboardHelper


import io.intercom.android.sdk.Intercom

import javax.inject.Inject

class InviteContactActivity : InviteContactActivityHiltBase(), CancelJobContract, FlexibleAdapter.OnItemClickListener {

    @Inject
    lateinit var presenter: ReferralInvitePresenter

    private lateinit var binding: ActivityInviteContactBinding

    /**
     * Chips are keyed by contact id so that showCancellationFailure can find the chip it must take
     * out of the container.
     */
    private val chips = HashMap<Long, Chip>()

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started; the boolean result (true when granted) goes to onPermissionResult.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        onPermissionResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInviteContactBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(app.generated.DimenIds.inviteContactTitle)
        // Attaching comes before the loadContacts calls below, so the presenter already holds this
        // view when loading starts.
        presenter.attachView(this)
        // The list starts empty until showCancelReasons swaps in the data. MULTI mode allows
        // several rows to be selected at once, and row taps arrive in onItemClick.
        binding.recyclerView.adapter = FlexibleAdapter<ContactItem>(emptyList()).also {
            it.mode = SelectableAdapter.Mode.MULTI
            it.addListener(this)
        }
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(this).withDrawable(app.generated.DrawableIds.listDivider))
        // When READ_CONTACTS is already granted, contacts load at once. Otherwise the system
        // prompt runs and loading waits for onPermissionResult.
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {        // You can use the API that requires the permission.
            presenter.loadContacts()
        } else {
            permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
        }

        binding.searchBox.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // A non-empty query is applied only when it differs from the current filter. Empty or
            // null text clears the filter so every item matches. filterItems runs in every case to
            // redraw the list.
            override fun afterTextChanged(s: Editable?) {
                val adapter = binding.recyclerView.adapter as? FlexibleAdapter<ContactItem>
                if (s != null) {
                    if (!s.isNullOrEmpty()) {
                        if (adapter?.hasNewFilter(s.toString()) == true) {
                            adapter.setFilter(s.toString())
                        }
                    } else {
                        adapter?.setFilter(null)
                    }
                } else adapter?.setFilter(null)
                adapter?.filterItems()
            }
        })

        binding.submitButton.setOnClickListener {
            onInviteClicked(it)
        }

    }

    /**
     * Toggling through the presenter and then redrawing the whole list keeps the row's selection
     * look in step with the chip that was closed.
     */
    private fun removeContact(contactInfo: ContactInfo, it: View) {
        presenter.toggleContact(contactInfo)
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    private fun onInviteClicked(it: View) {
        presenter.sendReferrals()

    }

    /**
     * Without contact access the list cannot be filled, so denial publishes the disallow event,
     * shows a toast and closes the screen.
     */
    private fun onPermissionResult(granted: Boolean) {
        if (granted) {
            presenter.loadContacts()
            EventBus.publish(CustomEvent(EventName.EVENT_INVITE_CONTACT_ALLOW))
        } else {
            EventBus.publish(CustomEvent(EventName.EVENT_INVITE_CONTACT_DISALLOW))
            Toast.makeText(this, "Access denied", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    /**
     * Replaces the adapter's whole data set with the given items, then redraws every row.
     */
    override fun showCancelReasons(list: List<ContactItem>?) {
        (binding.recyclerView.adapter as? FlexibleAdapter<ContactItem>)?.updateDataSet(list)
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    /**
     * Redraws the list, then shows the invite-sent dialog, which plays the named animation asset
     * and closes itself when the animation ends.
     */
    override fun showEmptyState() {
        binding.recyclerView.adapter?.notifyDataSetChanged()
        InviteSentDialog(this, app.generated.StyleIds.dialogTheme, "Invite sent", "invite_sent.json").show()
    }

    /**
     * Builds a closable, non-checkable chip tagged with the contact's ContactInfo and stores it
     * under the contact id. Closing the chip sends the contact back through removeContact to be
     * toggled. The text size is given in pixels, taken from a dimension resource.
     */
    override fun showCancellation(contactInfo: ContactInfo) {
        chips.put(contactInfo.id, Chip(this).let {
            it.isClickable = true
            it.isCloseIconVisible = true
            it.isCheckable = false
            it.closeIcon = ContextCompat.getDrawable(this, app.generated.DrawableIds.closeIcon)
            it.setOnCloseIconClickListener {
                removeContact(contactInfo, it)
            }
            it.tag = contactInfo
            it.text = contactInfo.name
            it.setTextSize(TypedValue.COMPLEX_UNIT_PX, it.resources.getDimension(DimensionIds.spacingSmallRes))
            it.setTextColor(Color.BLACK)
            it.chipBackgroundColor = ColorStateList.valueOf(Color.parseColor("#e3e3ee"))
            it.layoutParams = ChipGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, it.resources.getDimension(DimenRes2.chipHeight).toInt())
            it
        })
        // Inserting at childCount - 1 places the chip just before the container's last child, so
        // that child stays at the end. For example, with 3 children the chip goes in at index 2.
        binding.chipContainer.addView(chips[contactInfo.id], binding.chipContainer.childCount - 1)

    }

    /**
     * Takes the chip stored for this id out of the container; its map entry is kept.
     */
    override fun showCancellationFailure(contactInfo: ContactInfo) {
        binding.chipContainer.removeView(chips[contactInfo.id] as View)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(app.generated.BoolIds.inviteMenu, menu)
        return true
    }

    /**
     * The delayed transition animates the visibility change inside the content container and
     * leaves the excluded view's children out of it. GONE also frees the space the button took.
     */
    override fun setSubmitEnabled(enabled: Boolean) {
        val transition = AutoTransition()
        transition.excludeChildren(app.generated.ResourceIds.transitionExcludedView, true)
        TransitionManager.beginDelayedTransition(binding.contentContainer, transition)
        binding.submitButton.visibility = if (enabled) View.VISIBLE else View.GONE
    }

    /**
     * Toggles the tapped contact and redraws only that row. It then clears the search text, which
     * through the text watcher also clears the filter, and hides the keyboard.
     */
    override fun onItemClick(view: View?, position: Int): Boolean {
        val item = (binding.recyclerView.adapter as? FlexibleAdapter<ContactItem>)?.getItem(position)
        if (item is ContactItem) {
            presenter.toggleContact(item.contactInfo)
            binding.recyclerView.adapter?.notifyItemChanged(position)
            binding.searchBox.setText("")
            KeyboardHelper.hideKeyboard(binding.searchBox)
        }
        return true
    }

    /**
     * Detaching lets the presenter drop its hold on this destroyed view.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }

    /**
     * The chat item opens the Intercom messenger, and the home (up) item acts like the back
     * button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == app.generated.ResourceIds.actionChat) {
            Intercom.client().displayMessenger()
            return true
        } else if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
