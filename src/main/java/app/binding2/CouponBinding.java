/*
 * Abstract data binding base for a coupon screen layout. It keeps final references to the layout's
 * views, each assigned once in the constructor, and a bindable UserCouponViewModel that a concrete
 * subclass receives through setViewModel.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lorvinix.valbenex.ui.order.coupon.usercoupon.UserCouponViewModel;

public abstract class CouponBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @Bindable
  protected UserCouponViewModel mViewModel;

  /**
   * Parameters arrive in a different order from the field declarations; title and subtitle are
   * both TextView, so swapping them at the call site compiles but binds the wrong views.
   */
  protected CouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animation, MaterialButton button, ConstraintLayout rootLayout,
      TextInputLayout inputLayout, TextInputEditText inputField, ImageView image, RecyclerView list,
      TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animation = animation;
    this.button = button;
    this.rootLayout = rootLayout;
    this.inputLayout = inputLayout;
    this.inputField = inputField;
    this.image = image;
    this.list = list;
    this.title = title;
    this.subtitle = subtitle;
  }

  /**
   * The annotation allows a null view model; what that does to the views is left to the concrete
   * subclass.
   */
  public abstract void setViewModel(@Nullable UserCouponViewModel viewModel);
}
