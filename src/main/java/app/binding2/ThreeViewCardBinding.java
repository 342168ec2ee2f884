/*
 * Wraps a MaterialCardView layout with a title, a subtitle and an image. bind finds the three
 * children by ID under the root, title first and image last, and pairs them with the root,
 * throwing a NullPointerException that names the first ID it could not find.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.generated.ResourceIds;

import com.google.android.material.card.MaterialCardView;

public final class ThreeViewCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootCard;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ImageView imageView;

  private ThreeViewCardBinding(@NonNull MaterialCardView rootCard, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull ImageView imageView) {
    this.rootCard = rootCard;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static ThreeViewCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides the message: if both the subtitle and the image are missing, the
    // subtitle ID is reported because its break comes first.
    missingId: {
      id = ResourceIds.three_view_card_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.three_view_card_subtitle;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = ResourceIds.three_view_card_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // rootView must itself be a MaterialCardView, or this cast throws ClassCastException.
      return new ThreeViewCardBinding((MaterialCardView) rootView, titleView, subtitleView,
          imageView);
    }
    // getResourceName turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
