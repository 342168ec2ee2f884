/*
 * Binds the referral layout's seven required child views to typed public fields: the headline,
 * description, referral text and code texts, the extra text, the share button and an ImageView
 * used as the close control. Callers either inflate the layout through inflate or wrap an already
 * inflated root with bind. bind checks the children in the order they are listed and builds the
 * binding only when every one is present. Otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.generated.MixedIds;
import app.generated.ResourceIds;

/**
 * View binding for the referral screen: headline, description, referral text and code,
     an optional extra text, a share button and a close button.
 */
public final class FragmentReferralBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ConstraintLayout, so any other root class
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ImageView, so the layout view behind this id must be an ImageView or a subclass of
   * it.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView descriptionView;

  /**
   * bind requires this view just like the others: a layout that lacks it makes bind throw instead
   * of leaving the field null.
   */
  @NonNull
  public final TextView extraTextView;

  @NonNull
  public final TextView headlineView;

  @NonNull
  public final TextView referralCodeView;

  @NonNull
  public final TextView referralTextView;

  @NonNull
  public final Button shareButton;

  private FragmentReferralBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeButton,
      @NonNull TextView descriptionView, @NonNull TextView extraTextView,
      @NonNull TextView headlineView, @NonNull TextView referralCodeView,
      @NonNull TextView referralTextView, @NonNull Button shareButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.descriptionView = descriptionView;
    this.extraTextView = extraTextView;
    this.headlineView = headlineView;
    this.referralCodeView = referralCodeView;
    this.referralTextView = referralTextView;
    this.shareButton = shareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and gets default layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; a non-null parent only supplies its
    // layout params here.
    View root = inflater.inflate(MixedIds.fragment_referral, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; a null one throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReferralBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's id. This is
    // what lets one error path serve all seven checks.
    missingId: {
      id = ResourceIds.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ResourceIds.descriptionView;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = ResourceIds.extraTextView;
      TextView extraTextView = ViewBindings.findChildViewById(rootView, id);
      if (extraTextView == null) {
        break missingId;
      }

      id = ResourceIds.headlineView;
      TextView headlineView = ViewBindings.findChildViewById(rootView, id);
      if (headlineView == null) {
        break missingId;
      }

      id = ResourceIds.referralCodeView;
      TextView referralCodeView = ViewBindings.findChildViewById(rootView, id);
      if (referralCodeView == null) {
        break missingId;
      }

      id = ResourceIds.referralTextView;
      TextView referralTextView = ViewBindings.findChildViewById(rootView, id);
      if (referralTextView == null) {
        break missingId;
      }

      id = ResourceIds.shareButton;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      // The field order matches the constructor's parameters. Several parameters share the
      // TextView type, so a swap would compile and silently bind the wrong views.
      return new FragmentReferralBinding((ConstraintLayout) rootView, closeButton, descriptionView,
          extraTextView, headlineView, referralCodeView, referralTextView, shareButton);
    }
    // The message carries the resource name of the first missing child, resolved from id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
