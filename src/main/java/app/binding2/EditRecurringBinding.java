/*
 * Abstract data binding base for a layout bound to an EditGardenRecurringViewModel. It stores
 * final references to the layout's views, among them plain View dividers, three Guidelines and a
 * CustomNestedScrollView. Each is assigned once in the constructor, after ViewDataBinding has been
 * set up with the binding component, root and observable slot count. The bindable view model
 * starts null, and a concrete subclass supplies setViewModel.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.valbenex.ui.jobs.managerecurring.editrecurring.EditGardenRecurringViewModel;
import com.valbenex.app.jobs.compltedjob.view.CustomNestedScrollView;

public abstract class EditRecurringBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final AppCompatImageView closeIcon;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The three dividers are typed as plain View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView image;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final CustomNestedScrollView scrollView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView endDateText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView frequencyText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView repeatText;

  @NonNull
  public final TextView startDateText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton submitButton;

  @Bindable
  protected EditGardenRecurringViewModel mViewModel;

  /**
   * Parameter order differs from field order and includes a long run of TextView parameters. Any
   * two of these swapped at the call site, such as dateText and timeText, still compile but bind
   * the wrong views, so callers must follow this order exactly. The same holds for the three
   * dividers, the three Guidelines and the three MaterialButtons.
   */
  protected EditRecurringBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, AppCompatImageView backIcon, AppCompatImageView closeIcon,
      MaterialButton saveButton, MaterialButton cancelButton, EditText nameInput, View divider1,
      View divider2, View divider3, Guideline guidelineStart, Guideline guidelineCenter,
      Guideline guidelineEnd, LinearLayout contentLayout, ImageView image, ProgressBar progress,
      RecyclerView list, CustomNestedScrollView scrollView, TextView dateText, TextView timeText,
      TextView frequencyText, TextView startDateText, TextView endDateText, TextView repeatText,
      TextView summaryText, TextView noteText, TextView hintText, TextView errorText,
      MaterialButton submitButton) {
    // While ViewDataBinding's constructor runs, the view fields below are still null.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.backIcon = backIcon;
    this.closeIcon = closeIcon;
    this.saveButton = saveButton;
    this.cancelButton = cancelButton;
    this.nameInput = nameInput;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.guidelineStart = guidelineStart;
    this.guidelineCenter = guidelineCenter;
    this.guidelineEnd = guidelineEnd;
    this.contentLayout = contentLayout;
    this.image = image;
    this.progress = progress;
    this.list = list;
    this.scrollView = scrollView;
    this.dateText = dateText;
    this.timeText = timeText;
    this.frequencyText = frequencyText;
    this.startDateText = startDateText;
    this.endDateText = endDateText;
    this.repeatText = repeatText;
    this.summaryText = summaryText;
    this.noteText = noteText;
    this.hintText = hintText;
    this.errorText = errorText;
    this.submitButton = submitButton;
  }

  /**
   * How a view model, or null, reaches mViewModel and the views is left to the concrete subclass.
   */
  public abstract void setViewModel(@Nullable EditGardenRecurringViewModel viewModel);
}
