/*
 * Binds a search screen built on a ConstraintLayout: a back image, an app bar, a chip group, a
 * content layout, a list, a search input, an apply button, a frame container and a toolbar.
 * inflate creates the view from the search_list layout. bindView resolves nine children by id in a
 * fixed order and throws NullPointerException with the resource name of the first one missing. The
 * tenth view, listLayout, is the root itself.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

import app.generated.MixedIds;
import app.generated.ResourceIds;

public final class SearchListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AppCompatImageView backImage;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Always the same object as root; bindView sets it from the root view instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout listLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final MaterialButton applyButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final MaterialToolbar toolbar;

  private SearchListBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView backImage,
      @NonNull AppBarLayout appBar, @NonNull ChipGroup chipGroup,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout listLayout,
      @NonNull RecyclerView list, @NonNull EditText searchInput, @NonNull MaterialButton applyButton,
      @NonNull FrameLayout container, @NonNull MaterialToolbar toolbar) {
    this.root = root;
    this.backImage = backImage;
    this.appBar = appBar;
    this.chipGroup = chipGroup;
    this.contentLayout = contentLayout;
    this.listLayout = listLayout;
    this.list = list;
    this.searchInput = searchInput;
    this.applyButton = applyButton;
    this.container = container;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the new view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true, the view is added with addView
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(MixedIds.search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bindView(root);
  }

  @NonNull
  public static SearchListBinding bindView(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each one sets id first. If apply_button is missing, the
    // block exits with id equal to ResourceIds.apply_button, and container and toolbar are never
    // looked up.
    missingId: {
      id = ResourceIds.back_image;
      AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = ResourceIds.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ResourceIds.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = ResourceIds.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // There is no lookup here, so id keeps content_layout's value. listLayout can never be
      // reported missing, but the root must be a ConstraintLayout for this cast.
      ConstraintLayout listLayout = (ConstraintLayout) rootView;

      id = ResourceIds.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ResourceIds.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = ResourceIds.apply_button;
      MaterialButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = ResourceIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. root and listLayout are passed as the same
      // view.
      return new SearchListBinding((ConstraintLayout) rootView, backImage, appBar, chipGroup,
          contentLayout, listLayout, list, searchInput, applyButton, container, toolbar);
    }
    // id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
