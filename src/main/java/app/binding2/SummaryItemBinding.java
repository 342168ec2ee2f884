/*
 * Binds a row layout that shows two AppCompatImageViews and two TextViews under a ConstraintLayout
 * root. bind searches the given root for the required children in a fixed order: icon, action
 * icon, title text, value text. The first missing one stops the search and causes an exception
 * naming it. When all four are found they are stored in a new instance, and getRoot returns the
 * root.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.generated.ResourceIds;

public final class SummaryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView actionIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * Private, so every instance comes from bind with all four views already confirmed present.
   */
  private SummaryItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView icon, @NonNull AppCompatImageView actionIcon,
      @NonNull TextView titleText, @NonNull TextView valueText) {
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.actionIcon = actionIcon;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SummaryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup jumps past the return to the error path below. id still holds the ID just
    // searched, so only the first missing view is reported.
    missingId: {
      id = ResourceIds.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.actionIcon;
      AppCompatImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; any other type throws ClassCastException here.
      return new SummaryItemBinding((ConstraintLayout) rootView, icon, actionIcon, titleText,
          valueText);
    }
    // getResourceName turns the numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
