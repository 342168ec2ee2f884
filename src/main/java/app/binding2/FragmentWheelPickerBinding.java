/*
 * Holds the six views of a wheel-picker layout under its ConstraintLayout root: a progress bar, a
 * spacer, label, value and unit texts, and a vertical wheel. inflate creates the tree and passes
 * it to bind, which finds each view by id in order and throws a NullPointerException naming the
 * first absent one. An instance therefore exists only when all views are present.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antistatic.spinnerwheel.WheelVerticalView;

import app.generated.MixedIds;
import app.generated.ResourceIds;

public final class FragmentWheelPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View spacer;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final WheelVerticalView wheel;

  private FragmentWheelPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull View spacer, @NonNull TextView labelText,
      @NonNull AppCompatTextView valueText, @NonNull TextView unitText,
      @NonNull WheelVerticalView wheel) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.spacer = spacer;
    this.labelText = labelText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.wheel = wheel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWheelPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(MixedIds.fragmentWheelPicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWheelPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order is progressBar, spacer, labelText, valueText, unitText, wheel; id is set
      // before each lookup, so a failure leaves it at the missing view.
      id = ResourceIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = ResourceIds.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ResourceIds.valueText;
      AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ResourceIds.unitText;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = ResourceIds.wheel;
      WheelVerticalView wheel = ViewBindings.findChildViewById(rootView, id);
      if (wheel == null) {
        break missingId;
      }

      // Runs only when all six views were found; the root must be a ConstraintLayout or the cast
      // throws.
      return new FragmentWheelPickerBinding((ConstraintLayout) rootView, progressBar, spacer,
          labelText, valueText, unitText, wheel);
    }
    // Turns the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
