/*
 * Wraps the accept button, the decline button and the price text of a header layout, which bind
 * finds under a ConstraintLayout root, so callers can wire the buttons and set the price through
 * typed fields.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.generated.ResourceIds;

/**
 * View binding for the accept-job header: the price and the accept and decline buttons.
 */
public final class ItemAcceptJobHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button acceptButton;

  @NonNull
  public final Button declineButton;

  @NonNull
  public final TextView priceText;

  private ItemAcceptJobHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button acceptButton, @NonNull Button declineButton, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.declineButton = declineButton;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAcceptJobHeaderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      // Lookups go acceptButton, declineButton, priceText; the first missing view ends the block,
      // and its id names the error.
      id = ResourceIds.acceptButton;
      Button acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = ResourceIds.declineButton;
      Button declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = ResourceIds.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // Reached only when all three views were found; rootView itself, cast to ConstraintLayout,
      // becomes what getRoot returns.
      return new ItemAcceptJobHeaderBinding((ConstraintLayout) rootView, acceptButton, declineButton,
          priceText);
    }
    // The missing view is reported as a NullPointerException whose message has the resource name
    // of that view's id appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
