/*
 * Wraps an already inflated card layout, rooted in a ConstraintLayout, in typed references to an
 * image, a MaterialCardView and a label. There is no inflate method, so callers pass an existing
 * root to bind. bind looks up the three children in order, then either returns the binding or
 * throws an exception that names the first id it could not find.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.generated.ResourceIds;

public final class ImageCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView labelText;

  private ImageCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView imageView,
      @NonNull MaterialCardView cardView, @NonNull TextView labelText) {
    this.rootLayout = rootLayout;
    this.imageView = imageView;
    this.cardView = cardView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ImageCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run image, card, label; a missing view skips the remaining ones and leaves its id in
    // id for the error message.
    missingId: {
      id = ResourceIds.L4;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ResourceIds.M4;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ResourceIds.c9;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ImageCardBinding((ConstraintLayout) rootView, imageView, cardView, labelText);
    }
    // getResourceName turns the numeric id into its resource name for the message; it throws
    // Resources.NotFoundException instead if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
