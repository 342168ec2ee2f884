/*
 * Binding adapters for plain views: visibility from a boolean, an IME done action sent to a
 * ValueChangeListener, and error text on a TextInputLayout.
 */
@file:JvmName("ViewBindingAdaptersKt")

package app.bindingadapters

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.databinding.BindingAdapter
import com.google.android.material.textfield.TextInputLayout

@BindingAdapter("bindVisibility")
fun bindVisibility(view: View, visible: Boolean) {
  // False maps to GONE, not INVISIBLE, so a hidden view takes no layout space.
  view.visibility = if (visible) View.VISIBLE else View.GONE
}

@BindingAdapter("onEditorActionDone")
fun setValueChangeListener(text: EditText, onEditorActionDone: ValueChangeListener) = text.setOnEditorActionListener { _, actionId, event ->
  handleEditorAction(onEditorActionDone, text, actionId, event)
}

// On IME "done": notify the listener, drop focus and hide the soft keyboard.
private fun handleEditorAction(
    onEditorActionDone: ValueChangeListener,
    editText: EditText,
    actionId: Int,
    event: KeyEvent?
): Boolean {
  if (actionId == EditorInfo.IME_ACTION_DONE) {
    onEditorActionDone.onValueChanged()

    editText.clearFocus()
    // The edit text's window token tells the input method manager which window's keyboard to
    // close.
    val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(editText.windowToken, 0)
  }

  // Returning false leaves the action unconsumed, so the editor's default handling still runs
  // after the listener.
  return false
}

@BindingAdapter("errorText")
fun setErrorText(layout: TextInputLayout, errorText: String?) {
  // A null errorText clears any error shown on the layout.
  layout.error = errorText
}
