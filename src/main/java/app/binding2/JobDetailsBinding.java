/*
 * Abstract data-binding base for a job-details layout, holding twenty views (three buttons, three
 * dividers, two guidelines, a Lottie animation, two lists and nine labels) plus a bindable view
 * model. Subclasses receive the views in the constructor and must implement setViewModel, the only
 * declared route for the view model into the binding.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.lorvinix.valbenex.ui.jobs.details.JobDetailsViewModel;

public abstract class JobDetailsBinding extends ViewDataBinding {

  @Bindable
  protected JobDetailsViewModel mViewModel;

  @NonNull
  public final MaterialButton buttonOne;

  @NonNull
  public final MaterialButton buttonTwo;

  @NonNull
  public final MaterialButton buttonThree;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final View dividerThree;

  /**
   * Guideline views draw nothing and only act as anchors for constraints; holding them here lets
   * code change their position, for example with setGuidelinePercent.
   */
  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RecyclerView recyclerOne;

  @NonNull
  public final RecyclerView recyclerTwo;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView labelEight;

  @NonNull
  public final TextView labelNine;

  /**
   * The twenty view parameters must arrive in exactly this order; several share a type, so passing
   * two of them swapped would compile without error.
   */
  protected JobDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton buttonOne, MaterialButton buttonTwo, MaterialButton buttonThree,
      View dividerOne, View dividerTwo, View dividerThree, Guideline guidelineStart,
      Guideline guidelineEnd, LottieAnimationView animationView, RecyclerView recyclerOne,
      RecyclerView recyclerTwo, TextView labelOne, TextView labelTwo, TextView labelThree,
      TextView labelFour, TextView labelFive, TextView labelSix, TextView labelSeven,
      TextView labelEight, TextView labelNine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.buttonThree = buttonThree;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.guidelineStart = guidelineStart;
    this.guidelineEnd = guidelineEnd;
    this.animationView = animationView;
    this.recyclerOne = recyclerOne;
    this.recyclerTwo = recyclerTwo;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.labelNine = labelNine;
  }

  /**
   * Abstract: each concrete subclass supplies the storing of mViewModel and any rebind that
   * follows.
   */
  public abstract void setViewModel(@Nullable JobDetailsViewModel viewModel);
}
