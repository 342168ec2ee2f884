/*
 * Binds a header layout made of an included toolbar, a search EditText, two cards, an icon and two
 * labels under a ConstraintLayout root. inflate builds the layout from a resource and hands its
 * root to bind. bind finds each child by ID and wraps the toolbar include in its own binding type.
 * It then returns a complete instance or throws an exception naming the first missing view.
 * getRoot exposes the root for placing into a container.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.generated.MixedIds;
import app.generated.ResourceIds;

import com.google.android.material.card.MaterialCardView;

public final class SearchHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final IncludeToolbarBinding toolbarInclude;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final MaterialCardView card1;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final MaterialCardView card2;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  private SearchHeaderBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull IncludeToolbarBinding toolbarInclude, @NonNull EditText searchInput,
      @NonNull MaterialCardView card1, @NonNull ImageView iconImage,
      @NonNull MaterialCardView card2, @NonNull TextView label1, @NonNull TextView label2) {
    this.rootLayout = rootLayout;
    this.toolbarInclude = toolbarInclude;
    this.searchInput = searchInput;
    this.card1 = card1;
    this.iconImage = iconImage;
    this.card2 = card2;
    this.label1 = label1;
    this.label2 = label2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent, so the root gets no container-specific layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static SearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so that inflate returns the layout's own root rather than
    // the parent, which is what bind expects. The parent is still passed so layout params suited
    // to that container are generated.
    View root = inflater.inflate(MixedIds.searchHeader, parent, false);
    // Attaching is done here by hand instead. When attachToParent is true, parent must be
    // non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id first. A null result breaks out of this block with id still naming the
    // view that was not found.
    missingId: {
      id = ResourceIds.toolbarInclude;
      View toolbarInclude = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // The include's root view is handed to its own binding class, so the toolbar's inner views
      // are reached through binding_toolbarInclude rather than looked up here.
      IncludeToolbarBinding binding_toolbarInclude = IncludeToolbarBinding.bind(toolbarInclude);

      id = ResourceIds.searchInput;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = ResourceIds.card1;
      MaterialCardView card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = ResourceIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.card2;
      MaterialCardView card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = ResourceIds.label1;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = ResourceIds.label2;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout, otherwise ClassCastException is
      // thrown.
      return new SearchHeaderBinding((ConstraintLayout) rootView, binding_toolbarInclude,
          searchInput, card1, iconImage, card2, label1, label2);
    }
    // Builds the error from the resource name of the missing ID, so the message names the missing
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
