/*
 * Gives typed access to a ConstraintLayout form made of three buttons, three radio buttons with
 * their RadioGroup, a slider, an options LinearLayout, two dividers and four text views. inflate
 * builds the tree from MixedIds.radioSliderLayout and passes it to bind. bind looks up the 15
 * children one after another and builds the binding only if all are present. At the first absent
 * child the search stops, and a NullPointerException names that ID.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.generated.MixedIds;
import app.generated.ResourceIds;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

public final class RadioSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioThree;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final Slider slider;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  /**
   * The argument order differs from the field declaration order, and every parameter is stored as
   * given. Swapping two arguments of the same type, such as the two dividers or any of the four
   * TextViews, compiles fine but puts the wrong view in a field.
   */
  private RadioSliderBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton firstButton,
      @NonNull MaterialButton secondButton, @NonNull RadioButton radioOne,
      @NonNull RadioButton radioTwo, @NonNull RadioButton radioThree, @NonNull Slider slider,
      @NonNull LinearLayout optionsLayout, @NonNull RadioGroup radioGroup,
      @NonNull TextView titleText, @NonNull View divider, @NonNull View secondDivider,
      @NonNull TextView valueText, @NonNull TextView labelText, @NonNull TextView hintText,
      @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radioThree = radioThree;
    this.slider = slider;
    this.optionsLayout = optionsLayout;
    this.radioGroup = radioGroup;
    this.titleText = titleText;
    this.divider = divider;
    this.secondDivider = secondDivider;
    this.valueText = valueText;
    this.labelText = labelText;
    this.hintText = hintText;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only provides layout params. The view is added
    // afterwards when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(MixedIds.radioSliderLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadioSliderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left with break at the first missing view, which skips the later
    // lookups and the constructor call. Because id is assigned before each lookup, it still holds
    // the missing ID when control reaches the exception.
    missingId: {
      id = ResourceIds.radioSliderFirstButton;
      MaterialButton firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ResourceIds.radioSliderSecondButton;
      MaterialButton secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ResourceIds.radioOne;
      // Each radio button is found from rootView on its own, not through radioGroup, which is
      // looked up later. bind does not check that they are children of the group.
      RadioButton radioOne = ViewBindings.findChildViewById(rootView, id);
      if (radioOne == null) {
        break missingId;
      }

      id = ResourceIds.radioTwo;
      RadioButton radioTwo = ViewBindings.findChildViewById(rootView, id);
      if (radioTwo == null) {
        break missingId;
      }

      id = ResourceIds.radioThree;
      RadioButton radioThree = ViewBindings.findChildViewById(rootView, id);
      if (radioThree == null) {
        break missingId;
      }

      id = ResourceIds.slider;
      // Example: if only the slider is missing, the five earlier lookups succeed and id is
      // ResourceIds.slider when the block is left. The message names the slider's resource, and
      // the nine later views are never looked up.
      Slider slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = ResourceIds.optionsLayout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = ResourceIds.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = ResourceIds.radioSliderTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.radioSliderDivider;
      // The dividers are typed as plain View, so any widget carrying these IDs passes.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.radioSliderSecondDivider;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = ResourceIds.radioSliderValue;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ResourceIds.radioSliderLabel;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ResourceIds.radioSliderHint;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ResourceIds.radioSliderSubmit;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // This is reached only when all 15 lookups returned views. A root that is not a
      // ConstraintLayout fails the cast here.
      return new RadioSliderBinding((ConstraintLayout) rootView, firstButton, secondButton,
          radioOne, radioTwo, radioThree, slider, optionsLayout, radioGroup, titleText, divider,
          secondDivider, valueText, labelText, hintText, submitButton);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:type/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
