/*
 * Gives typed handles to a property details layout with a save button, a scroll container, images,
 * texts and two included summary bindings, plus a bindable view model. A subclass supplies the
 * views and implements setViewModel. getViewModel reads back the stored model.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lorvinix.valbenex.ui.manageaddress.propertydetails.PropertyDetailsViewModel;

public abstract class PropertyDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View divider;

  /**
   * headerInclude and footerInclude are separate instances of the same binding type, so each is
   * updated on its own.
   */
  @NonNull
  public final IncludedPropertySummary headerInclude;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final IncludedPropertySummary footerInclude;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected PropertyDetailsViewModel viewModel;

  /**
   * Several parameter names differ from their fields: scrollContainer is stored in scrollView,
   * summary1 in headerInclude and summary2 in footerInclude. Callers must follow this positional
   * order.
   */
  protected PropertyDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton saveButton, NestedScrollView scrollContainer,
      View divider, IncludedPropertySummary summary1, ImageView imageView, ImageView iconView,
      IncludedPropertySummary summary2, TextView descriptionText, TextView subtitleText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.scrollView = scrollContainer;
    this.divider = divider;
    this.headerInclude = summary1;
    this.imageView = imageView;
    this.iconView = iconView;
    this.footerInclude = summary2;
    this.descriptionText = descriptionText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public abstract void setViewModel(@Nullable PropertyDetailsViewModel viewModel);

  /**
   * Returns the protected field that setViewModel fills; it is null before the first call.
   */
  @Nullable
  public PropertyDetailsViewModel getViewModel() {
    return viewModel;
  }
}
