/*
 * Binds a list screen whose root is a SwipeRefreshLayout holding a retry button, a Lottie loading
 * animation, a RecyclerView and an empty-state text. inflate builds it from the swipe_list layout.
 * bindView looks up the four children by id and throws NullPointerException naming the first id
 * missing. swipeRefresh and the root are the same view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import app.generated.MixedIds;
import app.generated.ResourceIds;

public final class SwipeListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout root;

  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final RecyclerView itemList;

  /**
   * Same object as root; bindView assigns it from the cast root instead of a lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TextView emptyText;

  private SwipeListBinding(@NonNull SwipeRefreshLayout root, @NonNull MaterialButton retryButton,
      @NonNull LottieAnimationView loadingAnimation, @NonNull RecyclerView itemList,
      @NonNull SwipeRefreshLayout swipeRefresh, @NonNull TextView emptyText) {
    this.root = root;
    this.retryButton = retryButton;
    this.loadingAnimation = loadingAnimation;
    this.itemList = itemList;
    this.swipeRefresh = swipeRefresh;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static SwipeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and then added by hand, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(MixedIds.swipe_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bindView(root);
  }

  @NonNull
  public static SwipeListBinding bindView(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so the error after the block names the failing view.
    // For example, a missing item_list is reported under ResourceIds.item_list.
    missingId: {
      id = ResourceIds.retry_button;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = ResourceIds.loading_animation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = ResourceIds.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, after the first three lookups
      // have passed.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;

      id = ResourceIds.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The cast root is passed twice, once as root and once as swipeRefresh.
      return new SwipeListBinding((SwipeRefreshLayout) rootView, retryButton, loadingAnimation,
          itemList, swipeRefresh, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
