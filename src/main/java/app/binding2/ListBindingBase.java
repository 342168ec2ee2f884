/*
 * Base class for data-bound list step layouts. Subclass constructors pass in seven views, which
 * are kept as public final fields, along with the number of observed slots for ViewDataBinding.
 * The class also holds the AbstractOrderViewModel as a bindable field, which it only reads;
 * subclasses supply setViewModel.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import app.order.ui.AbstractOrderViewModel;

public abstract class ListBindingBase extends ViewDataBinding {
  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final LinearProgressIndicator loadingIndicator;

  @NonNull
  public final TextView emptyText;

  /**
   * No code in this class writes this field; getViewModel returns whatever a subclass stored here,
   * or null if nothing was stored.
   */
  @Bindable
  protected AbstractOrderViewModel model;

  protected ListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton backButton, MaterialButton nextButton, FrameLayout container,
      ProgressBar progressBar, RecyclerView recyclerView,
      LinearProgressIndicator loadingIndicator, TextView emptyText) {
    // _localFieldCount tells ViewDataBinding how many observable slots the subclass uses.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.container = container;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.loadingIndicator = loadingIndicator;
    this.emptyText = emptyText;
  }

  public abstract void setViewModel(@Nullable AbstractOrderViewModel viewModel);

  @Nullable
  public AbstractOrderViewModel getViewModel() {
    return model;
  }

  /** The order steps' Next button: enabled while nothing loads (backButton in the layout's slots). */
  @NonNull
  public MaterialButton getButtonNext() {
    // Returns the same object as the public backButton field.
    return backButton;
  }

  /** The order steps' Retry button: shown with the error text (nextButton in the layout's slots). */
  @NonNull
  public MaterialButton getButtonRetry() {
    // Returns the same object as the public nextButton field.
    return nextButton;
  }
}
