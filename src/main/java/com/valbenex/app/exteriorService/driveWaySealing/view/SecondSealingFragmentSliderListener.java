/*
 * Forwards Material slider changes to DrivewayConditionFragment's static handleSliderChange,
 * passing the fragment captured at construction first.
 */
package com.valbenex.app.exteriorService.driveWaySealing.view;

import com.google.android.material.slider.Slider;

public final class SecondSealingFragmentSliderListener implements com.google.android.material.slider.BaseOnChangeListener {
    public final DrivewayConditionFragment fragment;

    public SecondSealingFragmentSliderListener(DrivewayConditionFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The untyped slider argument is cast to Slider, so this listener only works on Slider
     * instances; others throw ClassCastException.
     */
    @Override
    public final void a(Object slider, float value, boolean fromUser) {
        onValueChanged((Slider) slider, value, fromUser);
    }

    public final void onValueChanged(Slider slider, float value, boolean fromUser) {
        DrivewayConditionFragment.handleSliderChange(this.fragment, slider, value, fromUser);
    }
}
