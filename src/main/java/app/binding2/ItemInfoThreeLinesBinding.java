/*
 * Gives typed access to the description, detail and subtitle TextViews of a row under its
 * ConstraintLayout root. bind checks the three views in that order and either returns a full
 * binding or throws. The constructor is only reached after every check passes, so a returned
 * binding never has a null view field.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.generated.ResourceIds;

/**
 * View binding for a three-line info row: subtitle, detail and description texts.
 */
public final class ItemInfoThreeLinesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView subtitleText;

  private ItemInfoThreeLinesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull TextView detailText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.description = description;
    this.detailText = detailText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInfoThreeLinesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      // With several views missing, description is reported before detailText, and detailText
      // before subtitleText.
      id = ResourceIds.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = ResourceIds.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ResourceIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The three views and the root are stored exactly as found; nothing else about them is
      // checked.
      return new ItemInfoThreeLinesBinding((ConstraintLayout) rootView, description, detailText,
          subtitleText);
    }
    // id holds the last id tried, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
