/*
 * View binding for a dialog with a message and allow and deny buttons. inflate creates the layout
 * and bind resolves the three children. bind returns the holder only when all three are present,
 * and otherwise throws with the name of the first missing view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.generated.MixedIds;
import app.generated.ResourceIds;

/**
 * View binding for the contacts permission dialog: a message with allow and deny buttons.
 */
public final class ReferPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button allowButton;

  @NonNull
  public final Button denyButton;

  @NonNull
  public final TextView messageText;

  private ReferPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull Button allowButton,
      @NonNull Button denyButton, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.allowButton = allowButton;
    this.denyButton = denyButton;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater. A true attachToParent adds the root by hand
    // and needs a non-null parent.
    View root = inflater.inflate(MixedIds.refer_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferPermissionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // Lookups go allowButton, denyButton, messageText, and id is updated before each one. A break
    // therefore names the first view in that order that is absent.
    missingId: {
      id = ResourceIds.allowButton;
      Button allowButton = ViewBindings.findChildViewById(rootView, id);
      if (allowButton == null) {
        break missingId;
      }

      id = ResourceIds.denyButton;
      Button denyButton = ViewBindings.findChildViewById(rootView, id);
      if (denyButton == null) {
        break missingId;
      }

      id = ResourceIds.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; otherwise the cast fails.
      return new ReferPermissionBinding((ConstraintLayout) rootView, allowButton, denyButton,
          messageText);
    }
    // The error carries the resource name, not the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
