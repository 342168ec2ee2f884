/*
 * Binds the job detail screen layout for Android view binding. inflate inflates the layout and
 * passes the root to bind. bind looks up twenty-seven child views by id, one after another, and
 * hands them with the root to a private constructor that stores them in final fields. Several
 * views are stored under names that differ from their ids and constructor parameters, so the
 * id-to-field mapping is noted at each such field. The first missing id stops the search and
 * throws a NullPointerException naming it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.valbenex.app.jobs.compltedjob.view.CustomNestedScrollView;

import app.generated.MixedIds;
import app.generated.ResourceIds;

public final class JobDetailBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, unlike the ConstraintLayout roots of FormBinding and similar
   * classes; bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Filled from the view with id job_detail_subtitle, passed in as the subtitleText parameter.
   */
  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView backIcon;

  /**
   * A ConstraintLayout Barrier is a layout helper that draws nothing; it is held here so code can
   * reach it like any other view.
   */
  @NonNull
  public final Barrier firstBarrier;

  @NonNull
  public final Barrier secondBarrier;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final AppCompatImageView icon;

  /**
   * Filled from the view with id primary_label, passed in as primaryLabel.
   */
  @NonNull
  public final AppCompatTextView nameView;

  @NonNull
  public final AppCompatTextView secondaryLabel;

  @NonNull
  public final TextView valueText;

  /**
   * Filled from the view with id detail_text, passed in as detailText.
   */
  @NonNull
  public final TextView jobTypename;

  @NonNull
  public final ConstraintLayout summaryLayout;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final AppCompatTextView statusLabel;

  @NonNull
  public final AppCompatTextView dateLabel;

  /**
   * Filled from the view with id info_text, passed in as infoText.
   */
  @NonNull
  public final TextView processingText;

  @NonNull
  public final MaterialButton payButton;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  /**
   * Filled from the view with id review_list, passed in as reviewList; itemList is the other
   * RecyclerView, taken from item_list.
   */
  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView emptyText;

  /**
   * Declared with the app's own scroll view class, so the view under scroll_view must be that
   * class or bind fails with a ClassCastException.
   */
  @NonNull
  public final CustomNestedScrollView scrollView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton reportButton;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Arguments are positional, and many share a type: seven TextViews, four AppCompatTextViews,
   * four MaterialButtons, two image views, two barriers and two RecyclerViews. Swapping two of the
   * same type compiles but binds views to the wrong fields, so the call in bind must keep this
   * exact order.
   */
  private JobDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull LottieAnimationView animationView, @NonNull TextView subtitleText,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageView backIcon,
      @NonNull Barrier firstBarrier, @NonNull Barrier secondBarrier,
      @NonNull MaterialButton actionButton, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView primaryLabel, @NonNull AppCompatTextView secondaryLabel,
      @NonNull TextView valueText, @NonNull TextView detailText,
      @NonNull ConstraintLayout summaryLayout, @NonNull TextView priceText,
      @NonNull RecyclerView itemList, @NonNull AppCompatTextView statusLabel,
      @NonNull AppCompatTextView dateLabel, @NonNull TextView infoText,
      @NonNull MaterialButton payButton, @NonNull AppCompatRatingBar ratingBar,
      @NonNull RecyclerView reviewList, @NonNull TextView emptyText,
      @NonNull CustomNestedScrollView scrollView, @NonNull MaterialButton cancelButton,
      @NonNull MaterialButton reportButton, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.animationView = animationView;
    // This is the first of five fields filled from a parameter with another name; nameView,
    // jobTypename, processingText and recyclerView2 follow the same pattern, so renaming a
    // parameter leaves the public field name unchanged.
    this.descriptionText = subtitleText;
    this.appBar = appBar;
    this.backIcon = backIcon;
    this.firstBarrier = firstBarrier;
    this.secondBarrier = secondBarrier;
    this.actionButton = actionButton;
    this.icon = icon;
    this.nameView = primaryLabel;
    this.secondaryLabel = secondaryLabel;
    this.valueText = valueText;
    this.jobTypename = detailText;
    this.summaryLayout = summaryLayout;
    this.priceText = priceText;
    this.itemList = itemList;
    this.statusLabel = statusLabel;
    this.dateLabel = dateLabel;
    this.processingText = infoText;
    this.payButton = payButton;
    this.ratingBar = ratingBar;
    this.recyclerView2 = reviewList;
    this.emptyText = emptyText;
    this.scrollView = scrollView;
    this.cancelButton = cancelButton;
    this.reportButton = reportButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params from the root's attributes are not generated, and the view
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here; addView below performs the attachment, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(MixedIds.job_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // The twenty-seven lookups run in the same order as the constructor's parameters; each success
    // falls through, and each failure breaks to the throw after the block.
    missingId: {
      // findChildViewById searches the views below rootView, not rootView itself.
      id = ResourceIds.job_detail_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = ResourceIds.job_detail_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ResourceIds.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ResourceIds.back_icon;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      // Barriers are found by id like ordinary views, so a layout without them fails bind just as
      // a missing button would.
      id = ResourceIds.first_barrier;
      Barrier firstBarrier = ViewBindings.findChildViewById(rootView, id);
      if (firstBarrier == null) {
        break missingId;
      }

      id = ResourceIds.second_barrier;
      Barrier secondBarrier = ViewBindings.findChildViewById(rootView, id);
      if (secondBarrier == null) {
        break missingId;
      }

      id = ResourceIds.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.primary_label;
      AppCompatTextView primaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (primaryLabel == null) {
        break missingId;
      }

      id = ResourceIds.secondary_label;
      AppCompatTextView secondaryLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondaryLabel == null) {
        break missingId;
      }

      id = ResourceIds.job_detail_value;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ResourceIds.detail_text;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = ResourceIds.summary_layout;
      ConstraintLayout summaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = ResourceIds.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = ResourceIds.status_label;
      AppCompatTextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = ResourceIds.date_label;
      AppCompatTextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = ResourceIds.info_text;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = ResourceIds.pay_button;
      MaterialButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      // Example: if rating_bar is absent, the twenty lookups before it succeed, id stays
      // ResourceIds.rating_bar, and only that name appears in the message; review_list and
      // everything after it are not checked.
      id = ResourceIds.rating_bar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = ResourceIds.review_list;
      RecyclerView reviewList = ViewBindings.findChildViewById(rootView, id);
      if (reviewList == null) {
        break missingId;
      }

      id = ResourceIds.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The generic lookup's result is cast on assignment, so a view of another class under
      // scroll_view throws ClassCastException here rather than yielding null.
      id = ResourceIds.scroll_view;
      CustomNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ResourceIds.report_button;
      MaterialButton reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the inflated root to be that type.
      return new JobDetailBinding((LinearLayout) rootView, titleText, animationView, subtitleText,
          appBar, backIcon, firstBarrier, secondBarrier, actionButton, icon, primaryLabel,
          secondaryLabel, valueText, detailText, summaryLayout, priceText, itemList, statusLabel,
          dateLabel, infoText, payButton, ratingBar, reviewList, emptyText, scrollView, cancelButton,
          reportButton, toolbar);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
