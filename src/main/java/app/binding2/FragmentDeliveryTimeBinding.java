/*
 * Binds one page of the date-window sheet. inflate loads fragment_delivery_time and passes its
 * root to bind. bind looks up four children by R.id and wraps them with the LinearLayout root for
 * the page code.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antistatic.spinnerwheel.AbstractWheel;

import com.valbenex.app.R;

/**
 * View binding for fragment_delivery_time: a label, the date wheel, a hint and the confirm button
 * of one page of the date-window sheet (DeliveryTimeFragment).
 */
public final class FragmentDeliveryTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final AbstractWheel wheel;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final Button confirmButton;

  private FragmentDeliveryTimeBinding(@NonNull LinearLayout rootLayout, @NonNull TextView labelText,
      @NonNull AbstractWheel wheel, @NonNull TextView hintText, @NonNull Button confirmButton) {
    this.rootLayout = rootLayout;
    this.labelText = labelText;
    this.wheel = wheel;
    this.hintText = hintText;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentDeliveryTimeBinding bind(@NonNull View view) {
    int id;
    // id keeps the id being sought, so a failure is reported for the first missing child in the
    // order label, wheel, hint, button.
    missingId: {
      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(view, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.wheel;
      AbstractWheel wheel = ViewBindings.findChildViewById(view, id);
      if (wheel == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(view, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      // Typed as Button, so any Button subclass in the layout fits. A view of another type fails
      // with a ClassCastException.
      Button confirmButton = ViewBindings.findChildViewById(view, id);
      if (confirmButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, as the cast requires.
      return new FragmentDeliveryTimeBinding((LinearLayout) view, labelText, wheel, hintText,
          confirmButton);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentDeliveryTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this three-argument inflate exists here. Inflating unattached lets the parent give
    // layout params and returns the page root. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_delivery_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
