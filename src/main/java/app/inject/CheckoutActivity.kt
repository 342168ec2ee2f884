/*
 * Base activity for a multi-step checkout screen. It shows each step fragment in one container and
 * keeps a banner fragment in a second container that matches the current step. It also drives a
 * shared toolbar, progress indicator and action button. replaceFragment swaps the step, then picks
 * a banner step from the fragment's type and from whether priceViewModel already holds a message.
 * Subclasses supply serviceType and handle button clicks and back navigation, and both the system
 * back and the toolbar home button lead there. binding is set in onCreate, so onCreate must run
 * before any method that touches the views.
 */
package app.inject

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import address.AddressPickerFragment
import address.AddressViewModel2
import quote.AddressInput
import app.api.job.JobRepository
import app.api.job.QuoteRepository
import app.binding2.ListScreenBinding
import app.config.ServiceType
import app.funnel.ui.TemperatureQuestionFragment
import app.funnel.ui2.SquareFeetFragment
import app.funnel.ui2.StoriesFragment
import app.selnotia.SelnoTiaFragment
import app.funnel3.FunnelOptionsFragment
import app.melrorix.order.HourlyPriceFragment
import help.openHelpCenter
import app.options.ElmowPlanOptions
import app.options.PlanListProvider
import app.payments.summary.OrderSummaryFragment
import app.spinner.SpinnerFragment
import app.state2.MessageViewModel
import banner.BannerFragment
import com.valbenex.app.landscaping.mowz.view.PlanListFragment
import constants.AppConstants
import dialog.DialogActivity
import io.reactivex.Observable
import melrorix.LawnSizeRepository
import quote.QuoteResponse
import quoteitems.ElmowItemBuilder
import quoteitems.PlanItemBuilder
import com.valbenex.app.R
import javax.inject.Inject

abstract class CheckoutActivity : DialogActivity() {
    /**
     * Label that hideLoader writes back to the button. Both setButtonText and showLoader set it;
     * showLoader captures the label just before blanking the button.
     */
    var savedButtonText: String? = null
    lateinit var binding: ListScreenBinding
    /**
     * Its mutableAddressLiveData supplies the address id that is passed to every banner created or
     * updated in replaceFragment.
     */
    protected val addressModel by viewModels<AddressViewModel2>()
    /**
     * A non-null message in this view model suppresses the order summary, price and plan banners.
     */
    private val priceViewModel by viewModels<MessageViewModel>()

    @Inject
    lateinit var elmowRemoteRepo: QuoteRepository

    @Inject
    lateinit var jobRemoteRepo: JobRepository

    fun requestJobQuote(
        quotationId: String,
        params: Map<String, Any?>
    ): Observable<AddressInput> {
        // Copies params into a new HashMap, so later changes to the caller's map do not alter what
        // is handed to the repository.
        return jobRemoteRepo.updateQuote(quotationId, HashMap(params))
    }

    fun requestElmowQuote(
        quoteID: String,
        hashMapOf: HashMap<String, Any?>
    ): Observable<QuoteResponse> {
        // Unlike requestJobQuote, the caller's map is passed on without a copy.
        return elmowRemoteRepo.updateQuote(quoteID, hashMapOf)
    }

    abstract fun onBackNavigated()

    abstract fun onButtonClicked()

    abstract val serviceType: String

    fun replaceFragment(
        newFragment: Fragment,
        animIn: Int,
        animOut: Int
    ) {

        // commit only schedules the transaction, so the banner step chosen below is derived from
        // the newFragment instance itself, not from the fragment manager.
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(animIn, animOut)
            .replace(R.id.main_container, newFragment)
            .commit()

        // when takes the first matching branch. A PlanListFragment with a null price message
        // yields "first_price". The same fragment after a message has been set yields null, which
        // removes any banner that is showing.
        val bannerStep = when (newFragment) {
            is AddressPickerFragment -> "address"
            is OrderSummaryFragment -> {
                if (priceViewModel.message.value == null) {
                    "order_summary"
                } else {
                    null
                }
            }
            is SelnoTiaFragment -> {
                // The SelnoTia step gets a banner only once it has a selection and no price
                // message exists.
                val item = newFragment.selnoTiaUIModel.selection

                if (item != null && priceViewModel.message.value == null) {
                    "first_price"
                } else {
                    null
                }
            }
            is PlanListFragment, is HourlyPriceFragment  -> {
                if (priceViewModel.message.value == null) {
                    "first_price"
                } else {
                    null
                }
            }
            is SpinnerFragment -> {
                // Spinner steps backed by a LawnSizeRepository, or of these three types, show no
                // banner; every other spinner step maps to "schedule".
                if (newFragment.funnelWheelUIModel.dataSource is LawnSizeRepository || newFragment is StoriesFragment || newFragment is SquareFeetFragment || newFragment is TemperatureQuestionFragment) {
                    null
                } else {
                    "schedule"
                }
            }
            is FunnelOptionsFragment -> {
                // serviceType is a String, so it is compared against the enum names; any service
                // other than Mowz or Leavz gets no plan banner here.
                if (priceViewModel.message.value == null && (serviceType == ServiceType.Mowz.name || serviceType == ServiceType.Leavz.name)) {
                    // The banner name follows the options data source rather than serviceType.
                    // ElmowPlanOptions or PlanItemBuilder give "leavz_plans", and PlanListProvider
                    // or ElmowItemBuilder give "mowz_plans".
                    if (newFragment.funnelOptionsUIModel.dataSource is ElmowPlanOptions || newFragment.funnelOptionsUIModel.dataSource is PlanItemBuilder) {
                        "leavz_plans"
                    } else if (newFragment.funnelOptionsUIModel.dataSource is PlanListProvider || newFragment.funnelOptionsUIModel.dataSource is ElmowItemBuilder) {
                        "mowz_plans"
                    } else {
                        null
                    }
                } else {
                    null
                }
            }
            else -> null
        }

        // Banners are always added under this tag, so null means none is attached yet and a new
        // one must be created.
        val activeBanner =
            supportFragmentManager.findFragmentByTag(BannerFragment.getTag()) as? BannerFragment

        // The address step's observer below stays only while that step is shown.
        addressModel.mutableAddressLiveData.removeObservers(this)
        // A null step means the new screen shows no banner, which the final branch handles by
        // removing the old one.
        if (bannerStep != null) {
            if (bannerStep == "address") {
                // LiveData sends the current address as soon as the activity is active, then sends
                // each change. Each emission re-renders the banner until the next replaceFragment
                // removes this observer.
                addressModel.mutableAddressLiveData.observe(this) { address ->
                    if (activeBanner == null) {
                        supportFragmentManager
                            .beginTransaction()
                            .replace(
                                R.id.banner_container,
                                BannerFragment.newInstance(
                                    bannerStep,
                                    address?.id,
                                    serviceType
                                ),
                                BannerFragment.getTag()
                            )
                            .commit()
                    } else {
                        // Updates the banner already attached instead of swapping in a new
                        // fragment. activeBanner was captured when the observer was registered.
                        activeBanner.midLoadBanner(
                            bannerStep,
                            address?.id,
                            serviceType
                        )
                    }
                }
            } else {
                // Steps other than the address step read the current address once and do not
                // follow later changes.
                if (activeBanner == null) {
                    supportFragmentManager
                        .beginTransaction()
                        .replace(
                            R.id.banner_container,
                            BannerFragment.newInstance(
                                bannerStep,
                                addressModel.mutableAddressLiveData.value?.id,
                                serviceType
                            ),
                            BannerFragment.getTag()
                        )
                        .commit()
                } else {
                    activeBanner.midLoadBanner(
                        bannerStep,
                        addressModel.mutableAddressLiveData.value?.id,
                        serviceType
                    )
                }
            }
        } else if (activeBanner != null) {
            // commitNow removes the banner synchronously, so it is gone before replaceFragment
            // returns.
            supportFragmentManager
                .beginTransaction()
                .remove(activeBanner)
                .commitNow()
        }
    }

    open fun setProgressMax(maxProgress: Int) {
        binding.progressIndicator.max = maxProgress
    }

    open fun updateProgress(progress: Int) = setTitleRes(progress)

    /**
     * Moves the step progress indicator to progress. updateProgress delegates here, so a subclass
     * that overrides updateProgress can still reach this through super.setTitleRes.
     */
    open fun setTitleRes(progress: Int) {
        // The animated setProgress(int, boolean) exists only from API 24 (N); older devices jump
        // straight to the value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            binding.progressIndicator.setProgress(progress, true)
        } else {
            binding.progressIndicator.progress = progress
        }
    }

    fun dismissProgress() {
        // GONE rather than INVISIBLE, so the hidden views also give up their layout space.
        binding.progressIndicator.visibility = GONE
        binding.actionButton.visibility = GONE
    }

    open fun setButtonText(text: String) {
        // Saved as well as shown, so a later hideLoader restores this label.
        savedButtonText = text
        binding.actionButton.text = text
    }

    /**
     * Reverses dismissProgress by showing the progress indicator and the action button again.
     */
    fun dismiss() {
        binding.progressIndicator.visibility = VISIBLE
        binding.actionButton.visibility = VISIBLE
    }

    fun showLoader() {
        // Without this guard, a second call would capture the already blank label, and hideLoader
        // would then restore an empty button.
        if (binding.progressBar.visibility == VISIBLE)
            return

        savedButtonText = binding.actionButton.text.toString()
        binding.actionButton.text = ""
        binding.progressBar.visibility = VISIBLE
        // The disabled button blocks repeat taps, and the divider shown next swallows all touches
        // because of the listener set in onCreate.
        binding.actionButton.isEnabled = false
        binding.divider.visibility = VISIBLE
    }

    fun hideLoader() {
        // No guard here. It restores whatever savedButtonText holds, which is the last
        // setButtonText value or the label captured by showLoader.
        binding.progressBar.visibility = GONE
        binding.actionButton.isEnabled = true
        binding.divider.visibility = GONE
        binding.actionButton.text = savedButtonText
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for AppConstants.appCode is passed up as this activity's own result
        // before finishing; any other result is ignored here.
        if (requestCode == AppConstants.appCode && resultCode == RESULT_OK) {
            setResult(resultCode, data)
            finish()
        }
    }

    override fun onBackPressed() {
        // super is never called, so the subclass alone decides whether back pops a step or leaves
        // the screen.
        onBackNavigated()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every later binding access depends on this assignment, because reading a lateinit
        // property before it is set throws.
        binding = ListScreenBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The toolbar shows only the up arrow. onOptionsItemSelected handles its taps as back
        // navigation.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.actionButton.setOnClickListener {
            onButtonClicked()
        }

        // Consumes all touches so nothing underneath reacts while it is shown
        binding.divider.setOnTouchListener { _, _ -> true }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Returning true is what makes the inflated menu appear.
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_help) {
            openHelpCenter(this)
            return true
        }

        // The up arrow follows the same path as the system back button, ending in onBackNavigated.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun postScrollToBottom() {
        // Posting defers the scroll until pending layout has run, so fullScroll sees content that
        // was just added.
        binding.scrollContent.post {
            binding.scrollContent.fullScroll(View.FOCUS_DOWN)
        }
    }

}
