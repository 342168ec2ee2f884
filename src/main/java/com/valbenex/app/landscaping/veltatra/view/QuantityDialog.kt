/*
 * Bottom-sheet dialog that lets the user step two caller-owned counters up and down, then hands
 * both values back through a callback. onCreate inflates the binding, shows the starting values
 * and wires four icons to auto-repeating touch listeners. Each listener changes one counter in
 * place and rewrites its text view: question1 goes to valueText and question2 to detailText. The
 * confirm button dismisses the dialog and passes question1 then question2. The binding exists only
 * after onCreate, so the update helpers must not run earlier.
 */
package com.valbenex.app.landscaping.veltatra.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialog
import counter.Counter
import app.binding2.ImageCardBinding2
import app.generated.StyleIds
import app.touch.AutoRepeatTouchListener

class QuantityDialog(
    context: Context,
    private val question1: Counter,
    private val question2: Counter,
    private val onItemSelected: (question1: Int, question2: Int) -> Unit
) : BottomSheetDialog(context, StyleIds.BottomSheetDialogTheme) {

    private lateinit var binding: ImageCardBinding2

    private fun onLengthIncrement(view: View) {
        question2.increment()
        updateLengthText(this.question2)
    }

    private fun onWidthIncrement(view: View) {
        question1.increment()
        updateWidthText(this.question1)
    }

    private fun onWidthDecrement(view: View) {
        question1.decrement()
        updateWidthText(this.question1)
    }

    private fun onLengthDecrement(view: View) {
        question2.decrement()
        updateLengthText(this.question2)
    }

    private fun onConfirmClick(view: View) {
        dismiss()
        // The counters are unaffected by dismiss, so their values can still be read after it.
        onItemSelected(question1.value, question2.value)
    }

    private fun updateWidthText(counter: Counter) {
        binding.valueText.text = counter.value.toString()
    }

    private fun updateLengthText(counter: Counter) {
        binding.detailText.text = counter.value.toString()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ImageCardBinding2.inflate(this.layoutInflater)
        setContentView(binding.root)
        // Tapping outside does not close the dialog. Values leave only through the confirm button,
        // while back can still close it without calling the callback.
        setCanceledOnTouchOutside(false)
        // The stored values are shown before any listener is wired, so reopening with used
        // counters starts from their current numbers.
        this.updateLengthText(this.question2)
        this.updateWidthText(this.question1)
        // The third and fourth icons are nullable in the binding. If either is missing, its
        // increment is simply not wired.
        this.binding.fourthIcon?.setOnTouchListener(
            AutoRepeatTouchListener(
                300, 100, { view2 ->
                    this.onLengthIncrement(view2)
                }
            ))
        this.binding.thirdIcon?.setOnTouchListener(
            AutoRepeatTouchListener(
                300, 100, { view2 ->
                    this.onWidthIncrement(view2)
                }
            ))
        this.binding.firstIcon.setOnTouchListener(
            AutoRepeatTouchListener(
                300, 100, { view2 ->
                    this.onWidthDecrement(view2)
                }
            ))
        this.binding.secondIcon.setOnTouchListener(
            AutoRepeatTouchListener(
                300, 100, { view2 ->
                    this.onLengthDecrement(view2)
                }
            ))
        // Stretches the sheet to full screen width and sizes its height to the content.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        this.binding.actionButton.setOnClickListener { view -> this.onConfirmClick(view) }
    }
}
