/*
 * Holds the single Toolbar of its layout for a data binding subclass; the constructor forwards the
 * base arguments and stores the toolbar.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarLayoutBinding3 extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  protected ToolbarLayoutBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
  }
}
