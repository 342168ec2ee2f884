package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.valbenex.ui.jobs.managerecurring.editrecurring.EditGardenRecurringViewModel;

/**
 * Data-binding base of the pause-recurring-job screen (PauseGardenFragment): the pause button, a
 * text and a title, plus the shared EditGardenRecurringViewModel. The concrete class is
 * EditRecurringBinding2 (layout fragment_pause_garden_recurring).
 */
public abstract class EditRecurringBindingBase extends ViewDataBinding {
  @NonNull
  public final MaterialButton pauseButton;

  @NonNull
  public final TextView pauseText;

  @NonNull
  public final TextView pauseTitle;

  @Bindable
  protected EditGardenRecurringViewModel viewModel;

  protected EditRecurringBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton pauseButton, TextView pauseText, TextView pauseTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pauseButton = pauseButton;
    this.pauseText = pauseText;
    this.pauseTitle = pauseTitle;
  }

  public abstract void setViewModel(@Nullable EditGardenRecurringViewModel viewModel);
}
