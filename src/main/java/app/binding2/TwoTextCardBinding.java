/*
 * Holds a card whose root is a MaterialCardView and whose two text views are found by id in bind.
 * A missing child throws NullPointerException naming its resource.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.generated.ResourceIds;

import com.google.android.material.card.MaterialCardView;

public final class TwoTextCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootCard;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  private TwoTextCardBinding(@NonNull MaterialCardView rootCard, @NonNull TextView primaryText,
      @NonNull TextView secondaryText) {
    this.rootCard = rootCard;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static TwoTextCardBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = ResourceIds.primaryText;
      TextView primaryText = ViewBindings.findChildViewById(view, id);
      if (primaryText == null) {
        break missingId;
      }

      id = ResourceIds.secondaryText;
      TextView secondaryText = ViewBindings.findChildViewById(view, id);
      if (secondaryText == null) {
        break missingId;
      }

      return new TwoTextCardBinding((MaterialCardView) view, primaryText, secondaryText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
