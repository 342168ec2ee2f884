/*
 * Forwards material Slider change callbacks to the static handler on PridaLorFragment, passing
 * along the fragment this listener was built with.
 */
package app.pridalor;

import com.google.android.material.slider.Slider;
import com.google.android.material.slider.BaseOnChangeListener;
import com.lorvinix.valbenex.ui.manageaddress.pridalor.PridaLorFragment;

public final class PridaLorSliderListener implements BaseOnChangeListener {
    public final PridaLorFragment fragment;

    public PridaLorSliderListener(PridaLorFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The source arrives as Object, so the cast throws ClassCastException if this listener is
     * registered on anything other than a Slider.
     */
    @Override
    public final void a(Object source, float value, boolean fromUser) {
        this.onSliderValueChanged((Slider) source, value, fromUser);
    }

    public final void onSliderValueChanged(Slider slider, float value, boolean fromUser) {
        PridaLorFragment.onSliderValueChanged(fragment, slider, value, fromUser);
    }
}
