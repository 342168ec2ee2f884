package app.lawnsize

import androidx.lifecycle.MutableLiveData

/**
 * State of the view_slider include (SliderFragmentBinding): the slider value and its upper bound,
 * the label shown above it, the loading flag (progress bar instead of the slider) and whether the
 * action button is shown instead of the slider.
 */
class LawnSizeState(val sliderValue: MutableLiveData<Float>) {
    /** Until the sizes load the slider runs 0..1: a material Slider needs its upper bound above its lower one. */
    val maxValue = MutableLiveData(1F)
    val buttonVisible = MutableLiveData(false)
    val label = MutableLiveData<String?>()
    val loading = MutableLiveData(false)

    /** Drops the position among the previous sizes: the slider goes back to its first value. */
    fun clearSizes() {
        sliderValue.value = 0F
    }

    /** Back to the state before sizes load: first slider value, action button hidden. */
    fun reset() {
        clearSizes()
        buttonVisible.value = false
    }
}
