/*
 * Abstract data-binding base for a layout with two images and two text views; subclasses supply
 * the views through the protected constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.generated.MixedIds;

public abstract class ImageTextBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Stores the four views handed in by the subclass; _localFieldCount tells ViewDataBinding how
   * many observable slots to reserve.
   */
  protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageLeft, ImageView imageRight, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Uses the default DataBindingComponent set through DataBindingUtil, which may be null.
   */
  public static ImageTextBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast throws ClassCastException when the binding created for this layout id is not an
   * ImageTextBinding.
   */
  @Deprecated
  public static ImageTextBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Binds the view against the new_flexibleitem_address layout (MediaCardBinding) and casts the result to this type.
    return (ImageTextBinding)bind(component, view, MixedIds.NEW_FLEXIBLEITEM_ADDRESS);
  }
}
