/*
 * Data-binding adapters that link a Material Slider's value both ways and set a button's
 * selection, text and progress styling.
 */
package app.bindingadapters

import android.graphics.Color
import android.widget.Button
import androidx.annotation.StringRes
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import app.ui.style.hideProgress
import app.ui.style.showProgress
import com.google.android.material.button.MaterialButton
import com.google.android.material.slider.Slider

@InverseBindingAdapter(attribute = "android:value")
fun getSliderValue(slider: Slider): Float {
  return slider.value
}

fun MaterialButton.setButtonText(@StringRes textRes: Int) = hideProgress(textRes)

@BindingAdapter("selected")
fun setButtonSelected(button: Button, selected: Boolean) {
  button.isSelected = selected
}

@BindingAdapter("android:valueAttrChanged")
fun setValueAttrChanged(slider: Slider, attrChange: InverseBindingListener) {
  // Every value change fires the inverse-binding listener, which then reads the new value back
  // through getSliderValue.
  slider.addOnChangeListener { _, _, _ ->
    attrChange.onChange()
  }
}

fun MaterialButton.showProgressColors() {
  // Passes three fixed colors to setColors inside the showProgress block.
  showProgress {
    setColors(
      intArrayOf(
        Color.parseColor("#1EBC61"),
        Color.parseColor("#12AAEB"),
        Color.parseColor("#F1892D")
      )
    )
  }
}
