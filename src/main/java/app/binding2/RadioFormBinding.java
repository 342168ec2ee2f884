/*
 * Holds the views of a data-bound form: a label, a radio group with two options, an icon, a
 * guideline, a text input and a helper text. It declares no view model field or setter, so callers
 * work with these views directly through the public fields.
 */
package app.binding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class RadioFormBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final AppCompatRadioButton firstOption;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatRadioButton secondOption;

  @NonNull
  public final EditText input;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final TextView helperText;

  /**
   * Each argument is stored unchanged in its final field. The base class keeps the root and the
   * count of observable local fields.
   */
  protected RadioFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, AppCompatRadioButton firstOption, ImageView icon,
      Guideline guideline, AppCompatRadioButton secondOption,
      EditText input, RadioGroup optionGroup, TextView helperText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.firstOption = firstOption;
    this.icon = icon;
    this.guideline = guideline;
    this.secondOption = secondOption;
    this.input = input;
    this.optionGroup = optionGroup;
    this.helperText = helperText;
  }
}
