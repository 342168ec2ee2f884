/*
 * Holds the views of a data-bound recurring job screen: an action button, a container, a loading
 * animation, a list and a status text, together with its view model. A concrete subclass
 * implements setViewModel to hand the model to the layout.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.lorvinix.valbenex.ui.jobs.recurring.RecurringJobViewModel;

public abstract class RecurringJobBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView statusText;

  @Bindable
  protected RecurringJobViewModel mViewModel;

  protected RecurringJobBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, LinearLayout container, LottieAnimationView loadingAnimation,
      RecyclerView recyclerView, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.container = container;
    this.loadingAnimation = loadingAnimation;
    this.recyclerView = recyclerView;
    this.statusText = statusText;
  }

  /**
   * Abstract so the concrete binding decides how the model reaches the views. A null argument is
   * accepted.
   */
  public abstract void setViewModel(@Nullable RecurringJobViewModel viewModel);
}
