/*
 * Declares the typed view fields and a bindable view-model slot for a data-binding layout. The
 * views are a button, an extended floating action button, a Lottie animation, a RecyclerView and
 * an empty-state text. The constructor only stores the views it is given and forwards the binding
 * arguments to ViewDataBinding; assigning the view model is left to a subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.lorvinix.valbenex.ui.payment.CardListViewModel;

public abstract class CardListBinding2 extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ExtendedFloatingActionButton fab;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView emptyText;

  @Bindable
  protected CardListViewModel viewModel;

  protected CardListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, ExtendedFloatingActionButton fab, LottieAnimationView animation,
      RecyclerView list, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.fab = fab;
    this.animation = animation;
    this.list = list;
    this.emptyText = emptyText;
  }

  public abstract void setViewModel(@Nullable CardListViewModel viewModel);

  @Nullable
  public CardListViewModel getViewModel() {
    return viewModel;
  }
}
