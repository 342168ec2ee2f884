/*
 * Base dialog fragment that inflates a recycler list layout and lets subclasses attach a
 * FlexibleAdapter to its recycler view.
 */
package app.listing

import eu.davidea.flexibleadapter.FlexibleAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.RecyclerListBinding
import dialogs2.AlertDialogFragment
import eu.davidea.flexibleadapter.items.IFlexible

abstract class ListingFragment : AlertDialogFragment() {
    private lateinit var binding: RecyclerListBinding
    /**
     * Only valid after onCreateView has run, since binding is assigned there; calling it earlier
     * throws because the lateinit is uninitialized.
     */
    fun setListAdapter(adapter: FlexibleAdapter<IFlexible<*>>) {
        binding.recyclerView.adapter = adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RecyclerListBinding.inflate(inflater, container, false)
        return binding.root
    }
}
