/*
 * Shows a styled banner and a row of action buttons inside a fragment, using a presenter that
 * reports results back through the CouponView methods below. Creating the view attaches the
 * fragment to the presenter and passes it the three values stored by newInstance.
 * showFirewoodPlans recolors the background drawable, fills the text and action grid, and slides
 * the banner in. hideLoading slides it out. Taps on grid items go to the presenter by position.
 * The binding, the adapter and the slide gravity are shared by all of these callbacks.
 */
package banner

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Slide
import androidx.transition.TransitionManager
import eu.davidea.flexibleadapter.FlexibleAdapter
import app.banner.BannerItem
import app.binding2.RecyclerImageBinding
import app.generated.DrawableIds
import app.generated.ResourceIds
import app.media2.ImageBindingAdapters
import app.media2.toFormattedText
import app.state2.MessageViewModel
import banner2.BannerAction
import banner2.BannerUIModel
import banner3.BannerPresenter
import com.lorvinix.valbenex.ui.home.HomeScreenActivity
import com.valbenex.app.webview.view.WebViewActivity
import contract.CouponView
import dagger.hilt.android.AndroidEntryPoint
import eu.davidea.flexibleadapter.items.IFlexible
import javax.inject.Inject

/**
 * The generated Hilt base class injects the presenter before onViewCreated uses it.
 */
@AndroidEntryPoint(Fragment::class)
class BannerFragment : Hilt_BannerFragment(), CouponView,
    FlexibleAdapter.OnItemClickListener {
    @Inject
    lateinit var presenter: BannerPresenter
    /**
     * Created once per fragment instance and reused across view recreations. Registering the
     * fragment as listener routes item taps to onItemClick.
     */
    val adapter: FlexibleAdapter<IFlexible<*>> by lazy {
        FlexibleAdapter<IFlexible<*>>(emptyList()).also { it.addListener(this) }
    }
    private lateinit var binding: RecyclerImageBinding
    /**
     * Scoped to the host activity, so other screens of that activity see messages set in
     * showMessage.
     */
    val viewModel: MessageViewModel by activityViewModels()
    /**
     * Nothing here changes this value, so every slide enters and leaves from the bottom.
     */
    private var slideGravity = Gravity.BOTTOM
    private fun onBannerClick(view: View?) {
    }

    fun midLoadBanner(location: String?, addressId: String?, jobType: String?) {
        presenter.applyCoupon(location, addressId, jobType)
    }

    companion object {
        private val TAG = "BannerFragmentclass"
        fun getTag(): String {
            return TAG
        }

        /**
         * The bundle keys must match those read in onViewCreated exactly, including the differing
         * case of "addressID" and "jobtype".
         */
        fun newInstance(
            location: String,
            addressId: String?,
            jobType: String?
        ): BannerFragment {
            val bannerFragment = BannerFragment()
            bannerFragment.arguments = Bundle().apply {
                putString("location", location)
                putString("addressID", addressId)
                putString("jobtype", jobType)
            }
            return bannerFragment
        }

    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // Every presenter callback that touches views reads this lateinit binding.
        binding = RecyclerImageBinding.inflate(inflater)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attachView in onViewCreated.
        presenter.detachView()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Attaching comes before the load request so the presenter has a view to answer.
        presenter.attachView(this)
        midLoadBanner(
            arguments?.getString("location"),
            arguments?.getString("addressID"),
            arguments?.getString("jobtype")
        )
        binding.contentLayout.setOnClickListener { view1: View? -> this.onBannerClick(view1) }
    }

    /**
     * Returns null when the input is null or when Color.parseColor throws. For example, "#FF0000"
     * gives opaque red and "#12" gives null, which leaves the drawable's own color in place.
     */
    private fun parseColorOrNull(color: String?): Int? =
        color?.let { runCatching { Color.parseColor(it) }.getOrNull() }

    override fun showFirewoodPlans(bannerUIModel: BannerUIModel) {
        ImageBindingAdapters.bindImageFromUrl(binding.imageView, bannerUIModel.icon)
        // The casts require the resource to be a layer list whose border and background layers are
        // GradientDrawables. Otherwise a ClassCastException is thrown.
        val drawable = ContextCompat.getDrawable(
            requireContext(),
            DrawableIds.bannerBackground
        ) as LayerDrawable
        val findDrawableByLayerId =
            drawable.findDrawableByLayerId(ResourceIds.borderLayer) as GradientDrawable
        val findDrawableByLayerId2 =
            drawable.findDrawableByLayerId(ResourceIds.backgroundLayer) as GradientDrawable
        parseColorOrNull(bannerUIModel.bannerUIStyle?.backgroundColor)?.let { findDrawableByLayerId2.setColor(it) }
        parseColorOrNull(bannerUIModel.bannerUIStyle?.borderColor)?.let { findDrawableByLayerId.setColor(it) }
        binding.textView.text = bannerUIModel.text.toFormattedText()
        parseColorOrNull(bannerUIModel.bannerUIStyle?.textColor)?.let { binding.textView.setTextColor(it) }
        binding.contentLayout.background = drawable
        var list = bannerUIModel.actions?.map {
            BannerItem(it)
        }
        // An empty action list is swapped for one dismiss action so the grid still shows a
        // single cell; a null list instead hides the grid below.
        if (list != null && list.isEmpty()) {
            list = listOf(BannerItem(BannerAction.createDismissAction()))
        }
        if (list != null && list.isNotEmpty()) {
            binding.recyclerView.visibility = View.VISIBLE
            // The span count equals the item count, so all actions share one row. For example, 3
            // actions give 3 columns of one cell each.
            binding.recyclerView.layoutManager =
                GridLayoutManager(activity, list.size, RecyclerView.VERTICAL, false)
            binding.recyclerView.adapter = adapter
            adapter.updateDataSet(list)
        } else {
            binding.recyclerView.visibility = View.GONE
        }
        // Only a hidden banner animates, so repeated updates refresh content without sliding
        // again.
        if (binding.contentLayout.visibility != View.VISIBLE) {
            val slide = Slide(slideGravity)
            slide.duration = 300L
            slide.addTarget(binding.contentLayout)
            // The transition is scheduled on the parent before the visibility change so that the
            // change is what animates.
            TransitionManager.beginDelayedTransition(
                binding.contentLayout.parent as ViewGroup,
                slide
            )
            binding.contentLayout.visibility = View.VISIBLE
        }
    }

    override fun showError(deeplink: String) {
        // The deeplink is handled only when the host is HomeScreenActivity. Any other host ignores
        // it.
        val homeScreenActivity = activity as? HomeScreenActivity
        homeScreenActivity?.handleDeeplink(deeplink)
    }

    override fun hideLoading() {
        if (binding.contentLayout.visibility == View.VISIBLE) {
            val slide = Slide(slideGravity)
            slide.duration = 300L
            slide.addTarget(ResourceIds.bannerLayout)
            TransitionManager.beginDelayedTransition(
                binding.contentLayout.parent as ViewGroup,
                slide
            )
            // INVISIBLE keeps the banner's layout space, so a later show does not shift neighbors.
            binding.contentLayout.visibility = View.INVISIBLE
        }
    }

    override fun showCoupon(bannerAction: BannerAction) {
        // Nothing opens when the fragment is detached or the action has no link.
        activity?.let { activity ->
            bannerAction.link?.let {
                WebViewActivity.start(activity, it)
            }
        }
    }

    override fun showMessage(couponCode: String) {
        viewModel.setMessage(couponCode)
    }

    override fun onItemClick(view: View?, i: Int): Boolean {
        presenter.onItemClick(i)
        // Returning true marks the tap handled. The presenter maps the position to an action.
        return true
    }


}
