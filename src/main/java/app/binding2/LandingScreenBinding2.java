/*
 * Declares the data-binding base for a landing screen. It holds final references to two buttons,
 * two RecyclerViews, an image, a container, a scroll view and six text views of one layout, plus a
 * bindable LandingScreenViewModel. A subclass must implement setViewModel and fill the views
 * through the constructor; getViewModel returns whatever was last stored in viewModel.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.valbenex.ui.order.landingscreen.LandingScreenViewModel;

public abstract class LandingScreenBinding2 extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalText;

  /**
   * Starts as null, because the constructor does not set it; getViewModel hands back this field
   * without any check.
   */
  @Bindable
  protected LandingScreenViewModel viewModel;

  /**
   * The parameters come in a different order from the field declarations, so a caller must match
   * them by position, not by the field list. The two RecyclerView and six TextView parameters are
   * easy to transpose without any type error.
   */
  protected LandingScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, MaterialButton secondButton, RecyclerView listView,
      ImageView imageView, LinearLayout container, RecyclerView recyclerView,
      NestedScrollView scrollView, TextView titleText, TextView subtitleText, TextView priceText,
      TextView totalText, TextView labelText, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.secondButton = secondButton;
    this.listView = listView;
    this.imageView = imageView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.totalText = totalText;
    this.labelText = labelText;
    this.hintText = hintText;
  }

  public abstract void setViewModel(@Nullable LandingScreenViewModel viewModel);

  @Nullable
  public LandingScreenViewModel getViewModel() {
    return viewModel;
  }
}
