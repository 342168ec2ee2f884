/*
 * Holds typed references to the children of a summary card whose root is a MaterialCardView: two
 * constraint layouts, a linear list layout, two image views and four text views. bind checks all
 * nine ids in a fixed order and builds the holder only when every one is found; otherwise it
 * throws, naming the first missing id.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.generated.ResourceIds;

import com.google.android.material.card.MaterialCardView;

/**
 * Pure view holder with no data binding or state; every public field is final and is set once by
 * bind.
 */
public final class SummaryCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootCard;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final AppCompatImageView iconView;

  @NonNull
  public final AppCompatImageView arrowIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView footerText;

  private SummaryCardBinding(@NonNull MaterialCardView rootCard, @NonNull ConstraintLayout topLayout,
      @NonNull ConstraintLayout bottomLayout, @NonNull LinearLayout listLayout,
      @NonNull AppCompatImageView iconView, @NonNull AppCompatImageView arrowIcon,
      @NonNull TextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull TextView valueText, @NonNull TextView footerText) {
    this.rootCard = rootCard;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.listLayout = listLayout;
    this.iconView = iconView;
    this.arrowIcon = arrowIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static SummaryCardBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = ResourceIds.topLayout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(view, id);
      if (topLayout == null) {
        break missingId;
      }

      id = ResourceIds.bottomLayout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(view, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = ResourceIds.listLayout;
      LinearLayout listLayout = ViewBindings.findChildViewById(view, id);
      if (listLayout == null) {
        break missingId;
      }

      id = ResourceIds.iconView;
      AppCompatImageView iconView = ViewBindings.findChildViewById(view, id);
      if (iconView == null) {
        break missingId;
      }

      id = ResourceIds.arrowIcon;
      AppCompatImageView arrowIcon = ViewBindings.findChildViewById(view, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(view, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.subtitleText;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(view, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.valueText;
      TextView valueText = ViewBindings.findChildViewById(view, id);
      if (valueText == null) {
        break missingId;
      }

      id = ResourceIds.footerText;
      TextView footerText = ViewBindings.findChildViewById(view, id);
      if (footerText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a MaterialCardView.
      return new SummaryCardBinding((MaterialCardView) view, topLayout, bottomLayout, listLayout,
          iconView, arrowIcon, titleText, subtitleText, valueText, footerText);
    }
    // getResourceName turns the failing id into its resource name for the message; it throws its
    // own exception if the id cannot be resolved.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
