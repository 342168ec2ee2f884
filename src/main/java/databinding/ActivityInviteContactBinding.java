/*
 * Binds the invite-contact layout's root and six required children to typed fields. inflate builds
 * the tree and passes it to bind, which finds each child by id below the root. bind stops at the
 * first missing child and throws with its resource name. Otherwise it builds the binding through
 * the private constructor, so every public field is non-null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import app.generated.MixedIds;
import app.generated.ResourceIds;

/**
 * View binding for the invite-contacts screen: toolbar, search box, chips of picked contacts,
     the contact list and a submit button.
 */
public final class ActivityInviteContactBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; the cast in bind types it as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipContainer;

  /**
   * A ConstraintLayout found below the root, separate from rootView itself.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchBox;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final Toolbar toolbar;

  private ActivityInviteContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipContainer, @NonNull ConstraintLayout contentContainer,
      @NonNull RecyclerView recyclerView, @NonNull EditText searchBox, @NonNull Button submitButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.chipContainer = chipContainer;
    this.contentContainer = contentContainer;
    this.recyclerView = recyclerView;
    this.searchBox = searchBox;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent's layout params apply without attaching. addView
    // then attaches only on request, and a null parent makes that call throw.
    View root = inflater.inflate(MixedIds.activity_invite_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteContactBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // Each lookup stores its id first, so a break leaves id at the missing view. If searchBox is
    // absent, chipContainer, contentContainer and recyclerView pass, and the error names
    // searchBox.
    missingId: {
      id = ResourceIds.chipContainer;
      ChipGroup chipContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipContainer == null) {
        break missingId;
      }

      id = ResourceIds.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = ResourceIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.searchBox;
      EditText searchBox = ViewBindings.findChildViewById(rootView, id);
      if (searchBox == null) {
        break missingId;
      }

      id = ResourceIds.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups have found a view.
      return new ActivityInviteContactBinding((ConstraintLayout) rootView, chipContainer,
          contentContainer, recyclerView, searchBox, submitButton, toolbar);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
