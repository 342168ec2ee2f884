/*
 * Inflates the reschedule bottom sheet layout, or takes an inflated root, and looks up its three
 * buttons once so callers can reach them as fields. bind checks each id in turn and stops at the
 * first one not found, naming it in the exception. The root is cast to ConstraintLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.generated.MixedIds;
import app.generated.ResourceIds;

/**
 * View binding for the reschedule bottom sheet with its reschedule, confirm and frequency buttons.
 */
public final class RescheduleBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final Button frequencyButton;

  @NonNull
  public final Button rescheduleButton;

  private RescheduleBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmButton, @NonNull Button frequencyButton,
      @NonNull Button rescheduleButton) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.frequencyButton = frequencyButton;
    this.rescheduleButton = rescheduleButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RescheduleBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RescheduleBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and then added by hand, so bind always
    // receives the layout's own root and not the parent.
    View root = inflater.inflate(MixedIds.reschedule_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RescheduleBottomSheetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // id holds the last id tried, so the error names the missing one; for example, a missing
    // frequencyButton stops the lookups there and reports its resource name.
    missingId: {
      id = ResourceIds.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = ResourceIds.frequencyButton;
      Button frequencyButton = ViewBindings.findChildViewById(rootView, id);
      if (frequencyButton == null) {
        break missingId;
      }

      id = ResourceIds.rescheduleButton;
      Button rescheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (rescheduleButton == null) {
        break missingId;
      }

      return new RescheduleBottomSheetBinding((ConstraintLayout) rootView, confirmButton,
          frequencyButton, rescheduleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
