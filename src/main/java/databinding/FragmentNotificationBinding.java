/*
 * View binding for the notification list screen: inflate creates the layout and hands it to bind,
 * which looks up each required child by id. bind either builds the holder from all five views or
 * throws, naming the first one that is missing. The root must be a ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.generated.MixedIds;
import app.generated.ResourceIds;

/**
 * View binding for the notification list: a swipe-to-refresh list, an empty-state animation,
     an error text and a retry button.
 */
public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonRetry;

  @NonNull
  public final LottieAnimationView emptystateanimation;

  @NonNull
  public final RecyclerView notificationListView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textViewError;

  private FragmentNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonRetry, @NonNull LottieAnimationView emptystateanimation,
      @NonNull RecyclerView notificationListView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView textViewError) {
    this.rootView = rootView;
    this.buttonRetry = buttonRetry;
    this.emptystateanimation = emptystateanimation;
    this.notificationListView = notificationListView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textViewError = textViewError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. When attachToParent is true, the root is added
    // afterwards, so parent must not be null in that case.
    View root = inflater.inflate(MixedIds.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // Each lookup stores its id in id before searching, so after a break id names exactly the view
    // that was not found. Lookups run in field order: with both buttonRetry and textViewError
    // absent, buttonRetry is the one reported.
    missingId: {
      id = ResourceIds.buttonRetry;
      Button buttonRetry = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetry == null) {
        break missingId;
      }

      id = ResourceIds.emptystateanimation;
      LottieAnimationView emptystateanimation = ViewBindings.findChildViewById(rootView, id);
      if (emptystateanimation == null) {
        break missingId;
      }

      id = ResourceIds.notificationListView;
      RecyclerView notificationListView = ViewBindings.findChildViewById(rootView, id);
      if (notificationListView == null) {
        break missingId;
      }

      id = ResourceIds.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ResourceIds.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentNotificationBinding((ConstraintLayout) rootView, buttonRetry,
          emptystateanimation, notificationListView, swipeRefreshLayout, textViewError);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
