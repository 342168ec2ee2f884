/*
 * Shows a list of plan items in a RecyclerView while an injected presenter looks up data for the
 * job id passed in the fragment arguments. onCreateView inflates the view; onViewCreated then
 * attaches the presenter, installs an empty FlexibleAdapter and starts the lookup. The lookup's
 * loading flags and each CustomQuoteResponse are forwarded to callbacks the host sets from
 * outside. The presenter later drives the view through showPlans and the empty-state methods, and
 * it is detached in onDestroy.
 */
package com.valbenex.app.landscaping.acceptcustomquotev2.view

import app.velrero.AddressLookupPresenter
import eu.davidea.flexibleadapter.FlexibleAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.RecyclerProgressBinding
import eu.davidea.flexibleadapter.items.IFlexible
import app.quote5.CustomQuoteResponse
import app.view3.TrimmingPlansView
import javax.inject.Inject

class QuoteListFragment : QuoteBaseFragment(), TrimmingPlansView {

    /**
     * Assigned in onCreateView; because it is lateinit, any method here that reads it before that
     * point throws.
     */
    private lateinit var binding: RecyclerProgressBinding

    @Inject
    lateinit var presenter: AddressLookupPresenter

    private var itemClickCallback: ((CustomQuoteResponse) -> Unit)? = null
    private var loadingCallback: ((Boolean) -> Unit)? = null

    /**
     * Null when the fragment has no arguments or no job_id key; the value is passed to the lookup
     * unchanged.
     */
    private fun getJobIdArgument(): String? = arguments?.getString("job_id")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecyclerProgressBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.attach(this)

        // Setup RecyclerView
        binding.recyclerView.adapter = FlexibleAdapter(emptyList())

        // Call the presenter method
        presenter.lookUpAddress(
            addressId = getJobIdArgument(),
            onResult = { isLoading ->
                getLoadingCallback()?.invoke(isLoading)
            },
            addressCallBack = { customQuoteResponse ->
                getItemClickCallback()?.invoke(customQuoteResponse)
            }
        )
    }

    // Getters and setters for callbacks
    fun getItemClickCallback(): ((CustomQuoteResponse) -> Unit)? {
        // The lookup lambdas call these getters each time they fire, so a callback set after
        // onViewCreated still receives later results, and a null callback silently drops them.
        return itemClickCallback
    }

    fun setItemClickCallback(callback: ((CustomQuoteResponse) -> Unit)?) {
        itemClickCallback = callback
    }

    fun getLoadingCallback(): ((Boolean) -> Unit)? {
        return loadingCallback
    }

    fun setLoadingCallback(callback: ((Boolean) -> Unit)?) {
        loadingCallback = callback
    }

    override fun showEmptyState() {
        // The safe call makes this a no-op when the binding has no progressBar; hideEmptyState
        // below undoes it with GONE.
        binding.progressBar?.visibility = View.VISIBLE
    }

    override fun hideEmptyState() {
        binding.progressBar?.visibility = View.GONE
    }
    /**
     * The adapter set in onViewCreated is an FlexibleAdapter. If it were replaced with another type,
     * the items would be dropped silently.
     */
    @Suppress("UNCHECKED_CAST")
    override fun showPlans(items: List<IFlexible<*>>) {
        (binding.recyclerView.adapter as? FlexibleAdapter<IFlexible<*>>)?.updateDataSet(items)
    }
}
