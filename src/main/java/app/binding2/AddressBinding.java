/*
 * Holds the views of the address step layout for Android data binding: two Material buttons, a
 * linear progress indicator, a status text and a nested binding for an included layout, plus a
 * bindable view model. A concrete subclass supplies setViewModel, while getViewModel and
 * getButtonNext read back state held here.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.lorvinix.valbenex.ui.order.address.AddressViewModel;

/**
 * AddressBinding (data binding).
 */
public abstract class AddressBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondaryButton;

  @NonNull
  public final LinearProgressIndicator progressBar;

  @NonNull
  public final TextView statusText;

  /**
   * Typed as another binding object rather than a View, so the included layout's own views are
   * reached through it.
   */
  @NonNull
  public final ToolbarBinding addressPanel;

  @Bindable
  protected AddressViewModel mViewModel;

  protected AddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton primaryButton, MaterialButton secondaryButton,
      LinearProgressIndicator progressBar, TextView statusText, ToolbarBinding addressPanel) {
    // The field count tells ViewDataBinding how many observable fields this layout tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.progressBar = progressBar;
    this.statusText = statusText;
    this.addressPanel = addressPanel;
  }

  public abstract void setViewModel(@Nullable AddressViewModel viewModel);

  @Nullable
  public AddressViewModel getViewModel() {
    return mViewModel;
  }

  /** The address step's Next button (enabled while nothing loads). */
  @NonNull
  public MaterialButton getButtonNext() {
    // Returns the same view object as the public secondaryButton field, so both routes reach one
    // button.
    return secondaryButton;
  }
}
