/*
 * Declares the data-binding base for a rating-feedback form. It holds final references to a
 * toolbar, a title and a description text, a text input with its layout, and a submit button, plus
 * a bindable RatingFeedbackViewModel. A subclass fills the views through the constructor and
 * implements setViewModel.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvinix.valbenex.ui.apprating.brararia.feedback.RatingFeedbackViewModel;

public abstract class RatingFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText feedbackInput;

  @NonNull
  public final TextInputLayout feedbackLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor does not set this field, so it stays null until a subclass's setViewModel
   * stores a model. No getter is declared here.
   */
  @Bindable
  protected RatingFeedbackViewModel viewModel;

  /**
   * The parameters are stored by position, and their order differs from the field order.
   */
  protected RatingFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton submitButton, TextInputEditText feedbackInput,
      TextInputLayout feedbackLayout, TextView titleText, TextView descriptionText,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submitButton = submitButton;
    this.feedbackInput = feedbackInput;
    this.feedbackLayout = feedbackLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable RatingFeedbackViewModel viewModel);
}
