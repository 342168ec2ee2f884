/*
 * Abstract data binding base for a slider screen that uses a LawnSizeState as its bindable model.
 * A subclass passes the barrier, button, progress bar, slider and three text views to the
 * constructor and implements setViewModel.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

import app.lawnsize.LawnSizeState;

public abstract class SliderFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Barrier contentBarrier;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final Slider valueSlider;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView hintText;

  /**
   * Null until a subclass's setViewModel stores a model; this class offers no getter for it.
   */
  @Bindable
  protected LawnSizeState mViewModel;

  /**
   * The views are assigned by position, so a subclass must pass them in this parameter order.
   */
  protected SliderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier contentBarrier, MaterialButton actionButton, ProgressBar loadingBar,
      Slider valueSlider, TextView valueText, TextView labelText, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentBarrier = contentBarrier;
    this.actionButton = actionButton;
    this.loadingBar = loadingBar;
    this.valueSlider = valueSlider;
    this.valueText = valueText;
    this.labelText = labelText;
    this.hintText = hintText;
  }

  public abstract void setViewModel(@Nullable LawnSizeState viewModel);
}
