/*
 * Finds a contact row's icon, name and number under a ConstraintLayout root and holds them for the
 * code that fills the row. Only bind creates an instance.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.generated.ResourceIds;

/**
 * View binding for a contact row: name, number and a selection icon.
 */
public final class ContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  private ContactBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView name, @NonNull TextView number) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.number = number;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // Views are looked up in the order icon, name, number, and id holds the one being sought. If
    // both name and number are missing, the error names name.
    missingId: {
      id = ResourceIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ResourceIds.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, as the cast assumes. The three children are
      // searched for beneath it.
      return new ContactBinding((ConstraintLayout) rootView, icon, name, number);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
