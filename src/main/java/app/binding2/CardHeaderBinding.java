/*
 * Binds a layout rooted in a MaterialCardView to five child views: a divider, a guideline, an
 * inner ConstraintLayout and two text views. bind checks them in declaration order and builds the
 * binding only when every lookup succeeds. Otherwise it leaves the labelled block early and turns
 * the id of the first missing view into a readable resource name for the exception. There is no
 * inflate method here, so the card must already exist.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import app.generated.ResourceIds;

public final class CardHeaderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private CardHeaderBinding(@NonNull MaterialCardView rootView, @NonNull View divider,
      @NonNull Guideline guideline, @NonNull ConstraintLayout layout, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.guideline = guideline;
    this.layout = layout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Each step overwrites id before searching, so a break leaves it pointing at the failing
      // view; if only the guideline is absent, the message names the guideline's resource.
      id = ResourceIds.card_header_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.card_header_guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ResourceIds.card_header_layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ResourceIds.card_header_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.card_header_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView only after all lookups, so a root of another type
      // fails here with ClassCastException.
      return new CardHeaderBinding((MaterialCardView) rootView, divider, guideline, layout,
          titleText, subtitleText);
    }
    // Reached only through a break, because the block above ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
