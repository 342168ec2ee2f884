/*
 * Shows a landing screen for one job type and starts that job's own screen. Callers launch it
 * through start, which puts the JobType in the intent under "jobtype". onCreate reads the type
 * back, passes it to the view model and wires both start buttons to startSelectedJob. When a
 * launched screen returns RESULT_OK under AppConstants.appCode, the result data is passed back to
 * this screen's caller and the screen finishes.
 */
package com.lorvinix.valbenex.ui.landingscreen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import com.valbenex.app.R
import com.valbenex.app.aerialphotography.AerialPhotographyActivity
import com.valbenex.app.firewood.FireWoodActivity
import com.valbenex.app.garden.MelrorixActivity
import com.valbenex.app.gutter.GutterActivity
import com.valbenex.app.landscaping.taltenor.view.TaltenorActivity
import com.valbenex.app.landscaping.electricmowz.view.ElectricMowzActivity
import com.valbenex.app.landscaping.leavz.view.LeavzActivity
import com.valbenex.app.landscaping.mowz.view.MowzActivity
import com.valbenex.app.landscaping.veltatra.view.VeltatraActivity
import com.valbenex.app.salting.SaltingActivity
import com.valbenex.app.torvodor.TorvoDorActivity
import com.valbenex.app.melnotix.MelnoTixActivity
import com.valbenex.app.sprinklerblowout.SprinklerBlowOutActivity
import com.valbenex.common.base.JobType
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import constants.AppConstants
import app.binding2.LandingScreenBinding
import app.bindingadapters.putParcelableExtra
import help.openHelpCenter

/**
 * Every constructor parameter has a default, so Kotlin also generates the no-argument constructor
 * that Android needs to create the activity.
 */
class LandingScreenActivity(
    @LayoutRes
    private val contentLayoutId: Int = R.layout.activity_landing_screen
) : LandingScreenInjectableActivity<LandingScreenViewModel, LandingScreenBinding>() {
    companion object {
        private const val REQUEST_CODE = 4030
        /**
         * Returns null when the intent has no "jobtype" extra, so callers must handle a missing
         * type.
         */
        fun parseJobType(intent: Intent) =
            intent.getParcelableExtra<JobType>("jobtype")

        fun getRequestCode() = REQUEST_CODE

        /**
         * The slide animation is applied right after launch, so the screen enters with
         * slide_up/slide_down rather than the default transition.
         */
        fun start(context: Activity, jobType: JobType) {
            val intent = Intent(context, LandingScreenActivity::class.java).also {
                it.putParcelableExtra("jobtype", jobType)
            }
            context.startActivityForResult(intent, getRequestCode())
            context.overridePendingTransition(R.anim.slide_up, R.anim.slide_down)
        }
    }

    /**
     * Both adapters start with a null item list. They are created on first access, which happens
     * when onCreate attaches them to the lists.
     */
    private val primaryAdapter by lazy { FlexibleAdapter<AbstractFlexibleItem<*>>(null) }
    private val secondaryAdapter by lazy { FlexibleAdapter<AbstractFlexibleItem<*>>(null) }
    override val viewModel: LandingScreenViewModel by viewModels()

    /**
     * A null job type, or any type not listed here, falls into the empty else branch, so the
     * button press does nothing. For example, an intent without "jobtype" starts no screen.
     */
    private fun startSelectedJob() {
        when (parseJobType(intent)) {
            JobType.MOWZ -> MowzActivity.startWithIds(this)
            JobType.ELECTRIC_MOWING -> ElectricMowzActivity.start(this)
            JobType.LEAVZ -> LeavzActivity.start(this)
            JobType.MULCH -> VeltatraActivity.start(this)
            JobType.TALTENOR -> TaltenorActivity.launch(this)
            JobType.MELRORIX -> MelrorixActivity.start(this)
            JobType.GUTTER -> GutterActivity.start(this)
            JobType.FIREWOOD -> FireWoodActivity.start(this)
            JobType.SPRINKLER -> SprinklerBlowOutActivity.start(this)
            JobType.AERIAL_PHOTOGRAPHY -> AerialPhotographyActivity.start(this)
            JobType.SALTING -> SaltingActivity.launch(this)
            JobType.SNOW_BLOWING -> TorvoDorActivity.start(this)
            JobType.SNOW_SHOVELING -> MelnoTixActivity.start(this)
            else -> {}
        }
    }

    override val layoutId: Int get() = contentLayoutId

    /**
     * Only RESULT_OK under AppConstants.appCode closes this screen and forwards data upward. Any
     * other request code or result leaves the screen open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (AppConstants.appCode == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        binding.primaryList.apply {
            // Nested scrolling is turned off on both lists so that they do not scroll on their own
            // inside the surrounding layout.
            isNestedScrollingEnabled = false
            adapter = primaryAdapter
        }
        binding.secondaryList.apply {
            isNestedScrollingEnabled = false
            adapter = secondaryAdapter
        }
        // The adapters are attached before the job type is loaded, so the lists already have
        // adapters by the time the view model produces content.
        viewModel.loadJob(parseJobType(intent))
        // Both start buttons run the same job-type switch.
        binding.primaryStartButton.setOnClickListener { startSelectedJob() }
        binding.secondaryStartButton.setOnClickListener {
            startSelectedJob()
        }
    }

    /**
     * Returning true makes the inflated menu visible.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.bottomnav, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.nav_help) {
            openHelpCenter(this)
            return true
        }
        // This is the up arrow enabled in onCreate. It behaves the same as a back press, so it
        // does not navigate to a parent screen.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
