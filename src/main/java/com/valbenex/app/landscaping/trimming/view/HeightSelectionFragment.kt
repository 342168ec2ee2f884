/*
 * Lets the user pick at most one of three height ranges and passes the choice to a
 * TrimmingBottomSheet parent when Next is tapped. Tapping the selected option again clears it, and
 * selectedHeight always mirrors the option views. The header text and any preselected height are
 * read once in onViewCreated, so their setters must be called before the view is created. A
 * preselected height is replayed through its option's click handler, which keeps the view states
 * and selectedHeight consistent.
 */
package com.valbenex.app.landscaping.trimming.view

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.HeightSelectionBinding
import dialogs2.AlertDialogFragment
import trimming.HeightRange

class HeightSelectionFragment : AlertDialogFragment() {

    private lateinit var binding: HeightSelectionBinding
    private var headerText: String = ""

    /**
     * Null means no option is chosen, either initially or after the chosen option is tapped again.
     */
    private var selectedHeight: HeightRange? = null

    /**
     * Toggles this option and clears the other two. For example, tapping it while it is selected
     * leaves all three options unselected and selectedHeight null. The other two handlers follow
     * the same pattern.
     */
    private fun selectLessThan6ft(v: View) {

        binding.lessThan6ftOption.isSelected = !binding.lessThan6ftOption.isSelected
        binding.between6to10ftOption.isSelected = false
        binding.over10ftOption.isSelected = false

        selectedHeight = if (binding.lessThan6ftOption.isSelected) HeightRange.LESSTHAN6FT else null
    }

    private fun selectBetween6to10ft(v: View) {

        binding.lessThan6ftOption.isSelected = false
        binding.between6to10ftOption.isSelected = !binding.between6to10ftOption.isSelected
        binding.over10ftOption.isSelected = false

        selectedHeight = if (binding.between6to10ftOption.isSelected) HeightRange.BETWEEN6TO10FT else null

    }

    private fun selectOver10ft(v: View) {

        binding.lessThan6ftOption.isSelected = false
        binding.between6to10ftOption.isSelected = false
        binding.over10ftOption.isSelected = !binding.over10ftOption.isSelected

        selectedHeight = if (binding.over10ftOption.isSelected) HeightRange.OVER10FT else null
    }

    private fun onNextClicked(v: View) {

        // With no selection an alert is shown instead. If the parent fragment is not a
        // TrimmingBottomSheet, nothing happens.
        if (selectedHeight != null) {
            (parentFragment as? TrimmingBottomSheet)?.setMeasure(selectedHeight)
        } else {
            // A modal prompt built on the fragment's context; its OK button only closes the prompt
            // and leaves this fragment open.
            val builder = AlertDialog.Builder(context)
            builder.setTitle("Alert")
            builder.setMessage("Please select an option to proceed")
            builder.setPositiveButton("OK") { dialog, which -> dismissAlert(dialog, which)
            }
            val dialog = builder.create()
            dialog.show()
        }
    }

    private fun dismissAlert(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    /**
     * This value and the one set by setSelectedHeight are read only in onViewCreated. Setting them
     * after the view exists changes neither the header nor the option views.
     */
    fun setHeaderText(text: String) {
        this.headerText = text
    }

    fun setSelectedHeight(height: HeightRange?) {
        this.selectedHeight = height
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HeightSelectionBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.lessThan6ftOption.setOnClickListener(::selectLessThan6ft)
        binding.between6to10ftOption.setOnClickListener(::selectBetween6to10ft)
        binding.over10ftOption.setOnClickListener(::selectOver10ft)

        // Restore a previously chosen height by re-running its click handler
        when (selectedHeight) {
            // A click toggles the option, so replaying it selects the option only while it is
            // unselected. The handler then recomputes selectedHeight from the view's state.
            HeightRange.LESSTHAN6FT -> binding.lessThan6ftOption.performClick()
            HeightRange.BETWEEN6TO10FT -> binding.between6to10ftOption.performClick()
            HeightRange.OVER10FT -> binding.over10ftOption.performClick()
            else -> {}
        }

        // Next is wired after the replay, so restoring a selection cannot trigger it.
        binding.nextButton.setOnClickListener(::onNextClicked)
        binding.headerTitle.text = headerText
    }


}
