/*
 * Abstract data binding base for a toolbar with title and subtitle text views and an action
 * button. All four views are assigned once in the constructor, and the binding component, root and
 * observer slot count are passed up to ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class BaseToolbarBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /** The address step's name for [actionButton]: the full service details link. */
  @NonNull
  public MaterialButton getFullServiceDetailsButton() {
    // Returns the same view object as actionButton; no second view is looked up.
    return actionButton;
  }

  protected BaseToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, TextView subtitleText, TextView titleText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }
}
