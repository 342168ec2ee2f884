/*
 * Abstract data binding base for the schedule screen. It holds nine views passed in by a subclass
 * and a bindable ScheduleViewModel that getViewModel returns. setViewModel is left to the
 * subclass, and nothing in this class writes the model field.
 */
package app.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.lorvinix.valbenex.ui.order.schedule.ScheduleViewModel;

public abstract class ScheduleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RecyclerView scheduleList;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final View divider;

  /**
   * Read by getViewModel and null until a subclass stores a model in it.
   */
  @Bindable
  protected ScheduleViewModel mViewModel;

  /**
   * Every view is assigned by position, so a subclass must pass them in exactly this parameter
   * order.
   */
  protected ScheduleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton primaryButton, MaterialButton secondaryButton, ProgressBar loadingBar,
      RecyclerView scheduleList, LinearProgressIndicator progressIndicator, TextView titleText,
      TextView subtitleText, TextView emptyText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.loadingBar = loadingBar;
    this.scheduleList = scheduleList;
    this.progressIndicator = progressIndicator;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.emptyText = emptyText;
    this.divider = divider;
  }

  public abstract void setViewModel(@Nullable ScheduleViewModel viewModel);

  @Nullable
  public ScheduleViewModel getViewModel() {
    return mViewModel;
  }

  /** The schedule step's Next button (enabled while nothing loads). */
  @NonNull
  public MaterialButton getButtonNext() {
    // Returns the same instance as the primaryButton field and does no separate lookup.
    return primaryButton;
  }
}
