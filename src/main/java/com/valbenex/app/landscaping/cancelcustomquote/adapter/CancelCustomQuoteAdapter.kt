/*
 * Shows one check box per reason string and keeps the caller's selectedItems list in step with the
 * boxes. getSelectedItems returns that same list object, so the caller and the adapter share every
 * change to it.
 */
package com.valbenex.app.landscaping.cancelcustomquote.adapter

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList

/**
 * Lists the cancellation reasons as check boxes. [selectedItems] holds the checked reasons, in the
 * order they were checked; unchecking a reason removes it.
 */
class CancelCustomQuoteAdapter(
    private val reasons: ArrayList<String>,
    private val selectedItems: ArrayList<String>
) : RecyclerView.Adapter<CancelCustomQuoteAdapter.ReasonViewHolder>() {

    fun getSelectedItems(): ArrayList<String> = selectedItems

    override fun getItemCount() = reasons.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ReasonViewHolder(
        CheckBox(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    )

    override fun onBindViewHolder(holder: ReasonViewHolder, position: Int) {
        val reason = reasons[position]
        // Clear the recycled holder's old listener first. Otherwise setting isChecked below would
        // fire it and add or remove the reason this row showed before.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.text = reason
        holder.checkBox.isChecked = selectedItems.contains(reason)
        holder.checkBox.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                // The contains guard stores each reason once. Checking C and then A in the list
                // [A, B, C] gives [C, A].
                if (!selectedItems.contains(reason)) selectedItems.add(reason)
            } else {
                selectedItems.remove(reason)
            }
        }
    }

    class ReasonViewHolder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)
}
