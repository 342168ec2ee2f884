/*
 * View binding for a row with no bound children: bind only wraps the root, so no lookup can fail.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.generated.ResourceIds;

/**
 * View binding for a plain clickable row; callers use only its root.
 */
public final class RowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private RowItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemBinding bind(@NonNull View rootView) {
    // The only check is this cast, which throws ClassCastException when the root is not a
    // ConstraintLayout.
    return new RowItemBinding((ConstraintLayout) rootView);
  }
}
