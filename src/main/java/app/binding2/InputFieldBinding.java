/*
 * Turns a ConstraintLayout-rooted layout into typed references for a Lottie animation, an icon, an
 * EditText and three text views holding label, helper and error text. inflate creates the tree
 * from the layout resource and delegates to bind, which resolves the six children one after
 * another. A single missing child aborts the whole binding: the labelled block is exited, the
 * stored id is converted to a resource name, and a NullPointerException carries it. As a result,
 * no partially filled binding is ever returned.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.generated.MixedIds;
import app.generated.ResourceIds;

public final class InputFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final TextView errorText;

  private InputFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull ImageView icon, @NonNull EditText input,
      @NonNull TextView labelView, @NonNull TextView helperText, @NonNull TextView errorText) {
    this.rootView = rootView;
    this.animation = animation;
    this.icon = icon;
    this.input = input;
    this.labelView = labelView;
    this.helperText = helperText;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must not be null, since the new view is added to it with
   * addView after inflation.
   */
  @NonNull
  public static InputFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false returns the layout root, which bind
    // needs, while the parent still supplies its layout parameters.
    View root = inflater.inflate(MixedIds.input_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFieldBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id the exception names when several are absent; for
      // example, with both the icon and the error text missing, only the icon's id is reported.
      id = ResourceIds.input_field_animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = ResourceIds.input_field_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.input_field_input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = ResourceIds.input_field_label;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = ResourceIds.input_field_helper;
      TextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = ResourceIds.input_field_error;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // All six references are non-null here; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new InputFieldBinding((ConstraintLayout) rootView, animation, icon, input, labelView,
          helperText, errorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
