/*
 * Abstract data binding for a rating landing screen. It exposes back and next buttons, a title and
 * a toolbar as final fields, with a bindable RatingLandingViewModel that a subclass sets through
 * setViewModel.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.valbenex.ui.apprating.brararia.ratinglandingscreen.RatingLandingViewModel;

public abstract class RatingLandingBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected RatingLandingViewModel viewModel;

  /**
   * Stores the views as given, without null checks; the three leading arguments go to the base
   * class.
   */
  protected RatingLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton backButton, MaterialButton nextButton, TextView titleText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable RatingLandingViewModel viewModel);
}
