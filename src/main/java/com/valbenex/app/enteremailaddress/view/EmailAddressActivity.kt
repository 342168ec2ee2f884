/*
 * Collects an email address from a text field and hands it to the presenter, which is attached in
 * onCreate and detached in onDestroy. The presenter reports success through onEmailSaved, which
 * stores the submitted email, returns RESULT_OK and closes with a slide-down animation. The
 * options menu opens the help center, and the up arrow behaves like back.
 */
package com.valbenex.app.enteremailaddress.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import app.binding2.FragmentAddOnCarCountBinding
import help.openHelpCenter
import javax.inject.Inject
import app.prefs.UserPrefs
import app.login.email.EmailLoginPresenter
import app.generated.AttrIds
import app.generated.BoolIds
import app.generated.ResourceIds
import app.login.email.view.EmailAddressView

class EmailAddressActivity : EmailAddressActivityBase(), EmailAddressView {

    @Inject
    lateinit var valbenexPreferences: UserPrefs

    @Inject
    lateinit var presenter: EmailLoginPresenter

    private lateinit var binding: FragmentAddOnCarCountBinding
    /**
     * Holds the last submitted text so onEmailSaved stores the same value the presenter received.
     */
    private var email: String? = null

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, EmailAddressActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = FragmentAddOnCarCountBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Attached before the click listener exists, so any submit reaches an attached presenter.
        presenter.attachView(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        binding.submitButton.setOnClickListener {
            email = binding.searchInput.text.toString()
            // toString() never returns null, so submitEmail runs on every click, including with
            // empty input.
            email?.let {
                presenter.submitEmail(it)
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(BoolIds.emailMenu, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == ResourceIds.helpMenuItem) {
            openHelpCenter(activity = this)
            return true
        }
        if (item.itemId == android.R.id.home) {
            // Routed through onBackPressed so up gets the same exit animation as the back key.
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onEmailSaved() {
        // Stored only after the presenter confirms the save, never on submit alone.
        email?.let { valbenexPreferences.email = it }
        setResult(Activity.RESULT_OK)
        finish()
        overridePendingTransition(
            AttrIds.enterAnim,
            io.intercom.android.sdk.R.anim.intercom_composer_slide_down
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(
            AttrIds.enterAnim,
            io.intercom.android.sdk.R.anim.intercom_composer_slide_down
        )
    }
}
