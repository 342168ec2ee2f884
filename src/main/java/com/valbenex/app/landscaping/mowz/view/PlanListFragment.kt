/*
 * Lists plans in a RecyclerView backed by a FlexibleAdapter. The fragment attaches itself to the
 * injected presenter as its ResultsView in onCreateView and asks it to load plans once the view
 * exists. The presenter pushes results back through showResults, and the fragment detaches from it
 * in onDestroy.
 */
package com.valbenex.app.landscaping.mowz.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valbenex.app.common.api.plan.Plan
import app.binding2.RecyclerLayoutBinding
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import javax.inject.Inject
import app.address2.PlanPresenter
import app.ui.ResultsView

open class PlanListFragment : PlanListFragmentBase(), ResultsView {
    var quotationId : String? = null
    @Inject lateinit var presenter: PlanPresenter
    var jobType: String? = null
    private lateinit var binding: RecyclerLayoutBinding

    /**
     * Read only in onViewCreated and handed to the presenter there, so it must be set before the
     * view is created to take effect.
     */
    var onPlanSelected: ((Plan) -> Unit)? = null

    /**
     * Relies on the empty FlexibleAdapter installed in onViewCreated, so results must not arrive
     * before that step has run.
     */
    override fun showResults(list: ArrayList<IFlexible<*>>) {
        (binding.recyclerView.adapter as FlexibleAdapter<IFlexible<*>>).updateDataSet(list)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        presenter.attachView(this)
        binding = RecyclerLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts empty so showResults always finds a FlexibleAdapter to replace the data in.
        binding.recyclerView.adapter = FlexibleAdapter(emptyList())
        binding.recyclerView.isNestedScrollingEnabled = false
        // A null quotationId is sent as an empty string.
        presenter.loadPlans(quotationId ?: "", onPlanSelected, jobType)
    }
}
