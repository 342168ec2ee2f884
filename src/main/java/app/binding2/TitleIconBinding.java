/*
 * Binds a small layout with a title text, an icon and a badge image. Only bind is offered, with no
 * inflate, so it wraps a view tree inflated elsewhere. bind looks up the three children in order
 * and throws a NullPointerException naming the first missing id.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.generated.ResourceIds;

public final class TitleIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final ImageView badgeImage;

  private TitleIconBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull AppCompatImageView iconView, @NonNull ImageView badgeImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconView = iconView;
    this.badgeImage = badgeImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleIconBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      id = ResourceIds.title_icon_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.icon_view;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; any other root class throws ClassCastException.
      return new TitleIconBinding((ConstraintLayout) rootView, titleText, iconView, badgeImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if icon_view is missing, the title lookup succeeds, id is ResourceIds.icon_view,
    // and badge_image is never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
