/*
 * Wraps an already inflated header row, exposing its price text and its accept and reject
 * MaterialButtons as typed fields. It has no inflate method; callers always pass a root view to
 * bind. bind checks each child in turn and throws a NullPointerException naming the first missing
 * id.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.generated.ResourceIds;

/**
 * View binding for the header row included by IncludedRowsBinding: the quoted price and the
 * accept and reject buttons.
 */
public final class HeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton acceptButton;

  @NonNull
  public final MaterialButton rejectButton;

  @NonNull
  public final TextView priceText;

  private HeaderItemBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton acceptButton,
      @NonNull MaterialButton rejectButton, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.rejectButton = rejectButton;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderItemBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup. A break out of the labelled block therefore leaves the
    // failing id for the error message.
    int id;
    missingId: {
      id = ResourceIds.acceptButton;
      MaterialButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }
      id = ResourceIds.rejectButton;
      MaterialButton rejectButton = ViewBindings.findChildViewById(rootView, id);
      if (rejectButton == null) {
        break missingId;
      }
      id = ResourceIds.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }
      // Reached only when all three views exist. The cast requires the row's root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new HeaderItemBinding((ConstraintLayout) rootView, acceptButton, rejectButton, priceText);
    }
    // The numeric id of the missing child is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
