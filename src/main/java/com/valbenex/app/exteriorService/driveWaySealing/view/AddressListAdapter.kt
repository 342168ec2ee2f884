/*
 * Shows a list of address strings in a RecyclerView, one item_linear row per entry with the string
 * in its label.
 */
package com.valbenex.app.exteriorService.driveWaySealing.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemLinearBinding
import com.valbenex.app.R

/**
 * Reads the caller's list directly, so later edits to it show only after a RecyclerView notify
 * call.
 */
class AddressListAdapter(private val strings: ArrayList<String>)
    : RecyclerView.Adapter<AddressListAdapter.AddressViewHolder>() {

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        holder.bind(strings[position])
    }


    // this method is called to check the size of the list
    override fun getItemCount(): Int {
        return strings.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // gives the row its layout params.
        val root = inflater.inflate(R.layout.item_linear, parent, false)
        return AddressViewHolder(root)

    }


    class AddressViewHolder(item: View)
        : RecyclerView.ViewHolder(item) {
        /**
         * Bound once per holder and reused on every rebind.
         */
        private val binding = ItemLinearBinding.bind(item)

        fun bind(value: String) {
            binding.label.text = value
        }


    }


}
