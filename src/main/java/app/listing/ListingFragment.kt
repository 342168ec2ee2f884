package app.listing

import adapters.ItemAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.RecyclerListBinding
import dialogs2.AlertDialogFragment
import items.ListItem

abstract class ListingFragment : AlertDialogFragment() {
    /**
     * This is set only in onCreateView, so setListAdapter throws if called before the view is
     * created.
     */
    private lateinit var binding: RecyclerListBinding
    fun setListAdapter(adapter: ItemAdapter<ListItem<*>>) {
        binding.recyclerView.adapter = adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment attaches the returned root itself.
        binding = RecyclerListBinding.inflate(inflater, container, false)
        return binding.root
    }
}
