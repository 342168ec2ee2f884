package app.bindingadapters;

import androidx.databinding.InverseBindingListener;

import com.google.android.material.slider.Slider;
import com.google.android.material.slider.BaseOnChangeListener;

/**
 * Adapts the untyped BaseOnChangeListener callback to a typed Slider callback. The source must always be a Slider.
 */
public final class SliderValueChangeListener implements BaseOnChangeListener {
    public final InverseBindingListener inverseBindingListener;

    public SliderValueChangeListener(InverseBindingListener inverseBindingListener) {
        this.inverseBindingListener = inverseBindingListener;
    }

    @Override
    public final void onValueChange(Object slider, float value, boolean fromUser) {
        // Any other argument type throws ClassCastException here.
        this.onValueChanged((Slider)slider, value, fromUser);
    }
    public final void onValueChanged(Slider slider, float value, boolean fromUser) {
        inverseBindingListener.onChange();
    }
}
