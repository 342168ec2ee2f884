/*
 * Binds an already inflated schedule row by finding its single text view once. No inflate method
 * is offered, so the caller inflates the row and passes its ConstraintLayout root.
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
 * View binding for a schedule row with one text.
 */
public final class ScheduleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView scheduleText;

  private ScheduleItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView scheduleText) {
    this.rootView = rootView;
    this.scheduleText = scheduleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScheduleItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // If scheduleText is absent, the block is left early and the exception names the id through
    // getResourceName.
    missingId: {
      id = ResourceIds.scheduleText;
      TextView scheduleText = ViewBindings.findChildViewById(rootView, id);
      if (scheduleText == null) {
        break missingId;
      }

      return new ScheduleItemBinding((ConstraintLayout) rootView, scheduleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
