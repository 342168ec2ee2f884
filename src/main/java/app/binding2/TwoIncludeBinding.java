/*
 * Binds a ConstraintLayout-rooted layout with a divider and two included sections, each wrapped in
 * its own SummaryItemBinding. inflate builds the tree and delegates to bind. bind finds the
 * divider and then each include root, binding an include as soon as its root view is found. A
 * missing divider or include root ends the labelled block and raises a NullPointerException naming
 * that id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.generated.MixedIds;
import app.generated.ResourceIds;

public final class TwoIncludeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final SummaryItemBinding firstInclude;

  @NonNull
  public final SummaryItemBinding secondInclude;

  private TwoIncludeBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull SummaryItemBinding firstInclude, @NonNull SummaryItemBinding secondInclude) {
    this.rootView = rootView;
    this.divider = divider;
    this.firstInclude = firstInclude;
    this.secondInclude = secondInclude;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TwoIncludeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root rather than the parent; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(MixedIds.two_include, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoIncludeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = ResourceIds.two_include_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.first_include;
      View firstInclude = ViewBindings.findChildViewById(rootView, id);
      if (firstInclude == null) {
        break missingId;
      }
      // The nested binding is built right after its root is found and before the second include is
      // looked up, so this step runs even if the second include later turns out to be missing.
      SummaryItemBinding binding_firstInclude = SummaryItemBinding.bind(firstInclude);

      id = ResourceIds.second_include;
      View secondInclude = ViewBindings.findChildViewById(rootView, id);
      if (secondInclude == null) {
        break missingId;
      }
      SummaryItemBinding binding_secondInclude = SummaryItemBinding.bind(secondInclude);

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new TwoIncludeBinding((ConstraintLayout) rootView, divider, binding_firstInclude,
          binding_secondInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
