/*
 * Wraps a MaterialCardView layout and exposes its divider, guideline and two text views. There is
 * no inflate: bind takes a card that already exists, finds the four children in order and throws
 * naming the first missing ID.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.generated.ResourceIds;

import com.google.android.material.card.MaterialCardView;

public final class GuidelineCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootCard;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline;

  private GuidelineCardBinding(@NonNull MaterialCardView rootCard, @NonNull View divider,
      @NonNull Guideline guideline, @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootCard = rootCard;
    this.divider = divider;
    this.guideline = guideline;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static GuidelineCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.cardDivider;
      // The divider is looked up as a plain View, so any view type carrying that ID satisfies it.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.cardGuideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The view found here under cardTitleText is kept in the local subtitleText, and the next
      // lookup puts the cardSubtitleText view into titleText.
      id = ResourceIds.cardTitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.cardSubtitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The argument order swaps the locals back: the cardTitleText view fills the titleText
      // parameter and field, and the cardSubtitleText view fills subtitleText.
      return new GuidelineCardBinding((MaterialCardView) rootView, divider, guideline, subtitleText,
          titleText);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
