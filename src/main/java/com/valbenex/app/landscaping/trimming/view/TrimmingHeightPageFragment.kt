/*
 * Asks the user to pick one of three diameter ranges on a pager page inside TrimmingBottomSheet.
 * The three option views act as a radio group that can also be cleared: a tap deselects the other
 * two options and toggles the tapped one, and selectedHeight is kept in step with it. Next hands
 * the chosen range to the parent sheet and moves it to the last page, or shows an alert when
 * nothing is chosen. setSelectedHeight and setMessage2 must be called before the view is created,
 * because onViewCreated reads both.
 */
package com.valbenex.app.landscaping.trimming.view

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import databinding.FragmentTrimmingHeightBinding
import dialogs2.AlertDialogFragment
import trimming.DiameterRange

class TrimmingHeightPageFragment : AlertDialogFragment() {
  private lateinit var binding: FragmentTrimmingHeightBinding
  private var selectedHeight: DiameterRange? = null
  private var message2: String = ""

  /**
   * Example: if this option is already selected, a tap clears it and selectedHeight becomes null;
   * if another option is selected, the choice moves here.
   */
  private fun onLessThan10Selected(v: View) {
    binding.lessThan10Option.isSelected = !binding.lessThan10Option.isSelected
    binding.between10To18Option.isSelected = false
    binding.over18Option.isSelected = false

    selectedHeight = if (binding.lessThan10Option.isSelected) {
      DiameterRange.LESSTHAN10IN
    } else {
      null
    }
  }

  private fun onBetween10To18Selected(v: View) {

    binding.lessThan10Option.isSelected = false
    binding.between10To18Option.isSelected = !binding.between10To18Option.isSelected
    binding.over18Option.isSelected = false
    selectedHeight = if (binding.between10To18Option.isSelected) {
      DiameterRange.BETWEEN10TO18IN
    } else {
      null
    }
  }

  private fun onOver18Selected(v: View) {
    binding.lessThan10Option.isSelected = false
    binding.between10To18Option.isSelected = false
    binding.over18Option.isSelected = !binding.over18Option.isSelected
    selectedHeight = if (binding.over18Option.isSelected) {
      DiameterRange.OVER18IN
    } else {
      null
    }
  }

  private fun onNextClicked(v: View) {
    // The parent is reached through a safe cast, so outside a TrimmingBottomSheet a valid choice
    // is neither stored nor moves the pager.
    if (selectedHeight != null) {
      (parentFragment as? TrimmingBottomSheet)?.setHeight(selectedHeight)
      (parentFragment as? TrimmingBottomSheet)?.setCurrentPage(2)
    } else {
      // The alert also appears when the user taps the selected option again, because that clears
      // the choice.
      val dialogBuilder = AlertDialog.Builder(context)
      dialogBuilder.setTitle("Alert")
      dialogBuilder.setMessage("Please select an option to proceed")
      dialogBuilder.setPositiveButton("OK") { dialog, which ->
        dismissAlert(dialog, which)
      }
      // Create the AlertDialog
      val alertDialog = dialogBuilder.create()

      // Show the AlertDialog
      alertDialog.show()
    }
  }

  private fun dismissAlert(dialog: DialogInterface, which: Int) {
    dialog.dismiss()
  }

  fun setMessage2(message: String) {
    this.message2 = message
  }

  fun setSelectedHeight(heightRange: DiameterRange?) {
    this.selectedHeight = heightRange
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val binding = FragmentTrimmingHeightBinding.inflate(inflater, container, false)
    this.binding = binding
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.lessThan10Option.setOnClickListener(::onLessThan10Selected)
    binding.between10To18Option.setOnClickListener(::onBetween10To18Selected)
    binding.over18Option.setOnClickListener(::onOver18Selected)
    // The click listeners are set above, so performClick runs the same handler as a tap: it
    // highlights the prefilled option and sets selectedHeight again from that highlight.
    when(selectedHeight) {
      DiameterRange.LESSTHAN10IN ->  binding.lessThan10Option.performClick()
      DiameterRange.BETWEEN10TO18IN -> binding.between10To18Option.performClick()
      DiameterRange.OVER18IN -> binding.over18Option.performClick()
      else -> {}
    }
    binding.nextButton.setOnClickListener(::onNextClicked)
    // message2 holds the sheet's message, which the sheet passes in before the page is built.
    binding.messageText.setText(message2)
  }
}
