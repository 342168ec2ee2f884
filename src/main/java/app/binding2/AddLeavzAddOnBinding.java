/*
 * Holds the views of a data-bound screen with two tabs, a list, a scroll area, a progress bar,
 * guidelines, three text views and an action button, together with the view model that the layout
 * reads. A concrete subclass supplies setViewModel, and the data binding base class carries the
 * stored model's values to these views.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.lorvinix.valbenex.ui.jobs.managerecurring.addleavz.AddLeavzAddOnViewModel;

public abstract class AddLeavzAddOnBinding extends ViewDataBinding {
  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TabItem firstTab;

  @NonNull
  public final TabItem secondTab;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView footerText;

  @Bindable
  protected AddLeavzAddOnViewModel mViewModel;

  protected AddLeavzAddOnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline startGuide, Guideline endGuide, MaterialButton actionButton, ScrollView scrollView,
      ProgressBar progress, RecyclerView recyclerView, TabLayout tabs, TabItem firstTab,
      TabItem secondTab, TextView titleText, TextView subtitleText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startGuide = startGuide;
    this.endGuide = endGuide;
    this.actionButton = actionButton;
    this.scrollView = scrollView;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.tabs = tabs;
    this.firstTab = firstTab;
    this.secondTab = secondTab;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  /**
   * Abstract so that each concrete binding decides how a new model, or null, reaches the views.
   */
  public abstract void setViewModel(@Nullable AddLeavzAddOnViewModel viewModel);
}
