/*
 * View binding for a layout with a progress bar, a wheel picker, a button and text views under a
 * ConstraintLayout root. inflate creates the layout without attaching it, attaches it by hand when
 * asked, and hands the root to bind. bind looks up each required view in a fixed order and throws
 * NullPointerException naming the first one it cannot find. The result only holds the views it
 * found.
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

import com.google.android.material.button.MaterialButton;

public final class WheelProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView caption;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WheelVerticalView wheel;

  /**
   * Parameter order differs from field order; subtitle and caption are both TextView, so swapping
   * them at the call site compiles but binds the wrong views.
   */
  private WheelProgressBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull View separator, @NonNull MaterialButton actionButton,
      @NonNull AppCompatTextView titleText, @NonNull TextView subtitle, @NonNull TextView caption,
      @NonNull WheelVerticalView wheel) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.caption = caption;
    this.separator = separator;
    this.subtitle = subtitle;
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.wheel = wheel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WheelProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent applies its layout params, while attach false keeps the returned view as
    // the layout's root. A null parent with attachToParent true makes addView throw
    // NullPointerException.
    View root = inflater.inflate(MixedIds.wheel_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // id is updated before each lookup, so a break leaves it on the missing view. For example, if
    // both separator and wheel are missing, the error names separator, since it is looked up
    // first.
    missingId: {
      id = ResourceIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = ResourceIds.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.title_text;
      // The lookup is generic, so a view with this id that is not an AppCompatTextView fails here
      // with ClassCastException instead of reaching the missing-view error.
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ResourceIds.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = ResourceIds.wheel;
      WheelVerticalView wheel = ViewBindings.findChildViewById(rootView, id);
      if (wheel == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails with ClassCastException only after all seven
      // lookups have succeeded.
      return new WheelProgressBinding((ConstraintLayout) rootView, progressBar, separator,
          actionButton, titleText, subtitle, caption, wheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
