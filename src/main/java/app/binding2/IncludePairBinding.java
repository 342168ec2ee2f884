/*
 * Binds a layout holding two included summary items, a title, a subtitle and a divider. inflate,
 * with or without a parent, inflates the layout and hands its root to bind. bind finds each child
 * by id and wraps each include's root in its own SummaryItemBinding through that class's bind,
 * then builds an immutable holder. A missing child throws a NullPointerException naming the first
 * absent id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.generated.MixedIds;
import app.generated.ResourceIds;

public final class IncludePairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding, so the include's inner views are reached through this object instead of by id
   * on the root.
   */
  @NonNull
  public final SummaryItemBinding firstInclude;

  @NonNull
  public final SummaryItemBinding secondInclude;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final View dividerView;

  private IncludePairBinding(@NonNull ConstraintLayout rootView,
      @NonNull SummaryItemBinding firstInclude, @NonNull SummaryItemBinding secondInclude,
      @NonNull TextView titleText, @NonNull AppCompatTextView subtitleText,
      @NonNull View dividerView) {
    this.rootView = rootView;
    this.firstInclude = firstInclude;
    this.secondInclude = secondInclude;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludePairBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params from the root's layout attributes,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludePairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(MixedIds.include_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludePairBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      id = ResourceIds.first_include;
      // Only the include's root is found here, by its include id; its inner views are resolved by
      // the nested bind call.
      View firstInclude = ViewBindings.findChildViewById(rootView, id);
      if (firstInclude == null) {
        break missingId;
      }
      // Runs before the remaining ids are checked, so an exception from the nested bind surfaces
      // ahead of any missing view later in this method.
      SummaryItemBinding binding_firstInclude = SummaryItemBinding.bind(firstInclude);

      id = ResourceIds.second_include;
      View secondInclude = ViewBindings.findChildViewById(rootView, id);
      if (secondInclude == null) {
        break missingId;
      }
      SummaryItemBinding binding_secondInclude = SummaryItemBinding.bind(secondInclude);

      id = ResourceIds.include_pair_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.include_pair_subtitle;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, matching the return type of getRoot.
      return new IncludePairBinding((ConstraintLayout) rootView, binding_firstInclude,
          binding_secondInclude, titleText, subtitleText, dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
