/*
 * Declares the data-binding base for a completed-jobs screen. It holds final references to a
 * button, an empty-state container and its text, an animation view and a RecyclerView from one
 * inflated layout, plus the bindable view model. CompletedJobBindingImpl fills the views through
 * the protected constructor and later rebinds from mViewModel.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.lorvinix.valbenex.ui.jobs.completedjob.CompletedJobViewModel;

public abstract class CompletedJobBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView activeJobRecyclerView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LinearLayout emptyStateContainer;

  @NonNull
  public final TextView emptyText;

  /**
   * CompletedJobBindingImpl.setViewModel writes this field and marks the binding dirty, and
   * executeBindings reads it back.
   */
  @Bindable
  protected CompletedJobViewModel mViewModel;

  /**
   * The subclass finds the views before calling this. _localFieldCount tells the base class how
   * many observable slots to track; the Impl passes 1.
   */
  protected CompletedJobBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, LinearLayout emptyStateContainer, LottieAnimationView animationView,
      RecyclerView activeJobRecyclerView, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.emptyStateContainer = emptyStateContainer;
    this.animationView = animationView;
    this.activeJobRecyclerView = activeJobRecyclerView;
    this.emptyText = emptyText;
  }
}
