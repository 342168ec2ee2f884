/*
 * Declares the typed view references and the bindable view-model slot for an active-job screen
 * layout, on top of the data-binding base class. A concrete subclass supplies the views through
 * the protected constructor and implements setViewModel. Callers then reach the button, list,
 * animation and empty-state text directly through the final fields.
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
import com.lorvinix.valbenex.ui.jobs.activejob.ActiveJobViewModel;

public abstract class ActiveJobBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  /**
   * Held for the subclass's binding expressions; nothing in this class reads it, and it has no
   * getter.
   */
  @Bindable
  protected ActiveJobViewModel viewModel;

  protected ActiveJobBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, LinearLayout containerLayout,
      LottieAnimationView animationView, RecyclerView recyclerView, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.containerLayout = containerLayout;
    this.animationView = animationView;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  public abstract void setViewModel(@Nullable ActiveJobViewModel viewModel);
}
