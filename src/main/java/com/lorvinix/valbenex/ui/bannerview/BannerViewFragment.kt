/*
 * Shows a banner through a horizontal RecyclerView and styles its card and title from the banner's
 * colours. Banner data comes from an activity-scoped ViewModel observed as LiveData, so fragments
 * in the same activity share that banner state. The lazily built FlexibleAdapter has this fragment
 * as its click listener, and each tap goes to the ViewModel as an adapter position.
 */
package com.lorvinix.valbenex.ui.bannerview

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import eu.davidea.flexibleadapter.FlexibleAdapter
import app.bannerview.BannerViewBaseFragment
import eu.davidea.flexibleadapter.items.IFlexible
import com.valbenex.app.R

class BannerViewFragment(private val layoutResId: Int = R.layout.fragment_banner_view) : BannerViewBaseFragment(), FlexibleAdapter.OnItemClickListener {

    companion object { }

    override val layoutId: Int get() = layoutResId

    /*A lazy viewModel delegate that will tie the ViewModel's lifecycle to its owner*/
    private val bannerViewModel: BannerViewViewModel by activityViewModels()

    override val viewModel: BannerViewViewModel get() = bannerViewModel

    /**
     * Built on first access with no items. The fragment holds the adapter, so the same instance is
     * reattached to each new view in onViewCreated.
     */
    val adapter: FlexibleAdapter<IFlexible<*>> by lazy {
        FlexibleAdapter<IFlexible<*>>(emptyList()).apply {
            mItemClickListener = this@BannerViewFragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.setViewModel(viewModel)

        // Horizontal and not reversed, so position 0 is at the start edge.
        binding.recyclerView.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter

        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed. A
        // null banner is ignored and leaves the current colours in place.
        viewModel.getBannerLiveData().observe(viewLifecycleOwner) {
            it?.let { banner ->
                banner.bannerUIStyle?.backgroundColor?.let { runCatching { Color.parseColor(it) }.getOrNull() }?.let {
                    // Color.parseColor throws IllegalArgumentException for an unrecognised string;
                    // each style colour is applied only when present and recognised.
                    binding.cardView.setCardBackgroundColor(it)
                }
                // As with the background, a missing or unparsable border colour leaves the card's
                // stroke unchanged.
                banner.bannerUIStyle?.borderColor?.let { runCatching { Color.parseColor(it) }.getOrNull() }?.let {
                    binding.cardView.setStrokeColor(it)
                }
                banner.bannerUIStyle?.textColor?.let { runCatching { Color.parseColor(it) }.getOrNull() }?.let {
                    binding.titleView.setTextColor(it)
                }
            }
        }
    }

    /**
     * Forwards the adapter position unchanged; the ViewModel decides what the click does.
     */
    override fun onItemClick(view: View, position: Int): Boolean {
        viewModel.onBannerClicked(position)
        return true
    }
}
