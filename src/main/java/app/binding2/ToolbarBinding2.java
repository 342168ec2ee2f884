/*
 * Abstract data-binding base exposing a button, two text views and a Toolbar; a subclass maps the
 * layout's views and passes them to the constructor.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ToolbarBinding2 extends ViewDataBinding {

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the four views as given; _localFieldCount is forwarded so ViewDataBinding can size its
   * observable tracking.
   */
  protected ToolbarBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, TextView titleText, TextView subtitleText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
  }
}
