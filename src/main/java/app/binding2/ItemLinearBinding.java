/*
 * Binds a LinearLayout row that has one required label. bind looks up the label by id and returns
 * the root and label together, or throws a NullPointerException with the resource name when the
 * label is absent.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.generated.ResourceIds;

public final class ItemLinearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView label;

  private ItemLinearBinding(@NonNull LinearLayout rootLayout, @NonNull TextView label) {
    this.rootLayout = rootLayout;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemLinearBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.linearItemLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException.
      return new ItemLinearBinding((LinearLayout) rootView, label);
    }
    // Reached only through the break, with id still set to linearItemLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
