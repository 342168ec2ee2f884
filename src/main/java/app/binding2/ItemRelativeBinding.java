/*
 * Binds a RelativeLayout row that has one required label. bind looks up the label by id and
 * returns the root and label together, or throws a NullPointerException with the resource name
 * when the label is absent.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.generated.ResourceIds;

public final class ItemRelativeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView label;

  private ItemRelativeBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView label) {
    this.rootLayout = rootLayout;
    this.label = label;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemRelativeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.relativeItemLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise the cast throws ClassCastException.
      return new ItemRelativeBinding((RelativeLayout) rootView, label);
    }
    // Reached only through the break, with id still set to relativeItemLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
