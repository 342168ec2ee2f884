/*
 * Data binding holder for a profile screen with a loading animation, a list of options and the
 * view model the layout reads.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lorvinix.valbenex.ui.myprofile.MyProfileViewModel;

public abstract class MyProfileBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final RecyclerView recyclerViewProfileOptions;

  @Bindable
  protected MyProfileViewModel mViewModel;

  /**
   * Stores the two views as passed. The base class receives the root and the count of observable
   * fields to track.
   */
  protected MyProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView loadingAnimation, RecyclerView recyclerViewProfileOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingAnimation = loadingAnimation;
    this.recyclerViewProfileOptions = recyclerViewProfileOptions;
  }

  public abstract void setViewModel(@Nullable MyProfileViewModel viewModel);

  /**
   * Returns the model last stored in mViewModel, or null if none has been set.
   */
  @Nullable
  public MyProfileViewModel getViewModel() {
    return mViewModel;
  }
}
