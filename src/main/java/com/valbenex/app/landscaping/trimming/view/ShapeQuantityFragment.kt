/*
 * Lets the user pick one of three trimming shapes from tappable cards and a piece count from a
 * counter, then hands both to the parent TrimmingBottomSheet. The card handlers keep at most one
 * card selected. The plus and minus icons step the counter and redraw its text. The confirm button
 * checks the choice and forwards it. setTitle, setShape and setQuantity only store values that
 * onViewCreated reads, so they must be called before the view is created to have any effect.
 */
package com.valbenex.app.landscaping.trimming.view

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding2.CardListBinding
import app.touch.AutoRepeatTouchListener
import counter.Counter
import dialogs2.AlertDialogFragment
import trimming.ShapeType

class ShapeQuantityFragment: AlertDialogFragment() {

    /**
     * Assigned in onCreateView, so every handler below relies on the view already existing.
     */
    private lateinit var binding: CardListBinding

    private var title: String = ""
    private var quantity: Int? = null
    private val counter = Counter("How Many", 1, 100, 1) {}

    /**
     * Each card handler flips its own card and clears the other two, so tapping an already
     * selected card leaves no shape chosen.
     */
    private fun onPointedSelected(view: View) {
        binding.cardOne.isSelected = !binding.cardOne.isSelected
        binding.cardTwo.isSelected = false
        binding.cardThree.isSelected = false
    }

    private fun onRoundSelected(view: View) {
        binding.cardTwo.isSelected = !binding.cardTwo.isSelected
        binding.cardOne.isSelected = false
        binding.cardThree.isSelected = false
    }

    private fun onSquareSelected(view: View) {
        binding.cardThree.isSelected = !binding.cardThree.isSelected
        binding.cardOne.isSelected = false
        binding.cardTwo.isSelected = false
    }

    private fun onConfirmClicked(view: View) {
        // At most one card can be selected, so only one branch can match; with none selected the
        // result is null.
        val selectedShape = when {
            binding.cardOne.isSelected -> ShapeType.POINTED
            binding.cardTwo.isSelected -> ShapeType.ROUND
            binding.cardThree.isSelected -> ShapeType.SQUARE
            else -> null
        }

        // A zero count ends the confirm silently, before the shape is checked or any prompt
        // appears.
        if (counter.value == 0) return
        // With no shape, a one-button prompt is shown and the page does not change.
        if (selectedShape == null) {
            val alertDialogBuilder = AlertDialog.Builder(context)
            alertDialogBuilder.setTitle("Alert")
            alertDialogBuilder.setMessage("Please select a shape to proceed.")
            alertDialogBuilder.setPositiveButton("OK") { dialog, which ->
                dismissDialog(dialog, which)
            }
            val alertDialog = alertDialogBuilder.create()
            alertDialog.show()
        } else {
            val bottomSheet = (parentFragment as? TrimmingBottomSheet)
            // The sheet moves to page 1 before it receives the count and shape; if the parent is
            // not a TrimmingBottomSheet, neither call runs.
            bottomSheet?.let {
                it.setCurrentPage(1)
            }
            bottomSheet?.let {
                it.setPieceCountAndShape(counter.value, selectedShape)
            }
        }
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun onIncrementClicked(view: View) {
        counter.increment()
        updateCountText()
    }

    private fun onDecrementClicked(view: View) {
        counter.decrement()
        updateCountText()
    }

    private fun updateCountText() {
        binding.includedRow.valueText.text = counter.value.toString()
    }

    fun setTitle(title: String) {
        this.title = title
    }

    private var shape: ShapeType? = null

    fun setShape(shape: ShapeType?) {
        this.shape = shape
    }

    fun setQuantity(quantity: Int?) {
        this.quantity = quantity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CardListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs before updateCountText below, so the first text shown is the preset count.
        quantity?.let { counter.value = it }

        binding.detailTwo.text = title

        binding.cardOne.setOnClickListener {
            onPointedSelected(it)
        }
        binding.cardTwo.setOnClickListener {
            onRoundSelected(it)
        }
        binding.cardThree.setOnClickListener {
            onSquareSelected(it)
        }

        // This must come after the click listeners are set, because performClick only triggers a
        // listener that is already attached. On an unselected card the toggle selects it, so ROUND
        // selects cardTwo.
        shape?.let {
            when (it) {
                ShapeType.POINTED -> binding.cardOne.performClick()
                ShapeType.ROUND -> binding.cardTwo.performClick()
                ShapeType.SQUARE -> binding.cardThree.performClick()
            }
        }

        binding.actionButton.setOnClickListener {
            onConfirmClicked(it)
        }

        binding.includedRow.titleText.text = "HOW MANY?"
        binding.includedRow.titleText.setTextColor(Color.parseColor("#b7b7b7"))

        updateCountText()

        // Each click the listener fires goes through onIncrementClicked, which steps the counter
        // and redraws the text; the ?. call skips wiring when the layout has no such icon.
        binding.includedRow.actionIcon?.setOnTouchListener(
            AutoRepeatTouchListener(
                delayMillis = 300,
                intervalMillis = 100,
                clickListener = this::onIncrementClicked
            )
        )

        binding.includedRow.icon?.setOnTouchListener(
            AutoRepeatTouchListener(
                delayMillis = 300,
                intervalMillis = 100,
                clickListener = this::onDecrementClicked
            )
        )
    }
}
