/*
 * Binds the height selection layout's header title, three option TextViews and next button to
 * typed public fields. inflate inflates the layout without attaching it, attaches it to the parent
 * only on request and hands the root to bind. bind finds each child by id in a fixed order and
 * constructs the binding only when all five exist. Otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.generated.MixedIds;
import app.generated.ResourceIds;

/**
 * View binding for the trimming height page: a header,
     three selectable height options and a next button.
 */
public final class HeightSelectionBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ConstraintLayout, so a root of any other class
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three options are plain TextViews. Nothing here tracks which one is selected; the binding
   * only exposes the views.
   */
  @NonNull
  public final TextView between6to10ftOption;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final TextView lessThan6ftOption;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView over10ftOption;

  private HeightSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView between6to10ftOption, @NonNull TextView headerTitle,
      @NonNull TextView lessThan6ftOption, @NonNull Button nextButton,
      @NonNull TextView over10ftOption) {
    this.rootView = rootView;
    this.between6to10ftOption = between6to10ftOption;
    this.headerTitle = headerTitle;
    this.lessThan6ftOption = lessThan6ftOption;
    this.nextButton = nextButton;
    this.over10ftOption = over10ftOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeightSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeightSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; a non-null parent still supplies the root's layout
    // params.
    View root = inflater.inflate(MixedIds.height_selection, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, so callers pass a
      // parent whenever they ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeightSelectionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // Each failed lookup breaks out of this block with id naming that view. The error path after
    // the block then serves all five checks.
    missingId: {
      id = ResourceIds.between6to10ftOption;
      TextView between6to10ftOption = ViewBindings.findChildViewById(rootView, id);
      if (between6to10ftOption == null) {
        break missingId;
      }

      id = ResourceIds.headerTitle;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = ResourceIds.lessThan6ftOption;
      TextView lessThan6ftOption = ViewBindings.findChildViewById(rootView, id);
      if (lessThan6ftOption == null) {
        break missingId;
      }

      id = ResourceIds.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = ResourceIds.over10ftOption;
      TextView over10ftOption = ViewBindings.findChildViewById(rootView, id);
      if (over10ftOption == null) {
        break missingId;
      }

      // The constructor's parameters include three TextView options in a row. Swapping any two
      // arguments compiles but binds each field to the wrong option.
      return new HeightSelectionBinding((ConstraintLayout) rootView, between6to10ftOption,
          headerTitle, lessThan6ftOption, nextButton, over10ftOption);
    }
    // The message gets the first missing view's resource name, resolved from id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
