/*
 * Gives fragment code typed handles to a layout with five buttons, three chips and their ChipGroup
 * in a horizontal scroller, a text input, two guidelines, a Group, two dividers, an image and
 * several texts. It also holds the binding of an included slider layout. A subclass passes all of
 * these to the constructor and implements setViewModel. getViewModel returns whatever model that
 * setter last stored in the protected field.
 */
package app.binding2;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.lorvinix.valbenex.ui.manageaddress.pridalor.PridaLorViewModel;

public abstract class PridaLorFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final Chip chip1;

  @NonNull
  public final Chip chip2;

  @NonNull
  public final Chip chip3;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextInputEditText nameInput;

  /**
   * A ConstraintLayout Group points at other views by ID, so setting its visibility changes the
   * visibility of those views too.
   */
  @NonNull
  public final Group group;

  /**
   * Guidelines draw nothing; they only serve as anchors that other views are constrained against.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final HorizontalScrollView chipScroll;

  @NonNull
  public final ImageView mapImage;

  /**
   * The included layout is exposed as its own binding object rather than a raw View, so the views
   * inside it are reached through that object's fields.
   */
  @NonNull
  public final SliderFragmentBinding includedLayout;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView lawnSizeText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Typed only as View, so a caller gets generic View operations such as visibility without a
   * cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Protected, so only subclasses write it, through setViewModel; it is null until that setter
   * runs.
   */
  @Bindable
  protected PridaLorViewModel viewModel;

  /**
   * The arguments map one to one, in order, onto the fields, so callers must keep this exact
   * positional order.
   */
  protected PridaLorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton backButton, MaterialButton cancelButton, MaterialButton doneButton,
      MaterialButton nextButton, MaterialButton skipButton, Chip chip1, Chip chip2, Chip chip3,
      ChipGroup chipGroup, TextInputEditText nameInput, Group group, Guideline guideline1,
      Guideline guideline2, HorizontalScrollView chipScroll, ImageView mapImage,
      SliderFragmentBinding includedLayout, NestedScrollView scrollContainer, TextView hintText,
      TextView labelText, TextView lawnSizeText, TextView priceText, TextView subtitleText,
      TextView titleText, View divider1, View divider2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
    this.nextButton = nextButton;
    this.skipButton = skipButton;
    this.chip1 = chip1;
    this.chip2 = chip2;
    this.chip3 = chip3;
    this.chipGroup = chipGroup;
    this.nameInput = nameInput;
    this.group = group;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.chipScroll = chipScroll;
    this.mapImage = mapImage;
    this.includedLayout = includedLayout;
    this.scrollContainer = scrollContainer;
    this.hintText = hintText;
    this.labelText = labelText;
    this.lawnSizeText = lawnSizeText;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  /**
   * Implemented by the subclass. It accepts null, and getViewModel then returns null.
   */
  public abstract void setViewModel(@Nullable PridaLorViewModel viewModel);

  /**
   * Returns the protected field directly, giving the value most recently stored by the subclass's
   * setViewModel.
   */
  @Nullable
  public PridaLorViewModel getViewModel() {
    return viewModel;
  }
}
