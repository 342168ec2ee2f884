/*
 * Binds a LinearLayout sheet containing a title, an inner content layout, header and footer views,
 * an input, a label, a divider, a hint and a vertical wheel view. inflate creates the tree from
 * its layout and passes it to bind, which fetches the nine children by id one at a time. The first
 * absent child ends the search with a NullPointerException naming it. A returned binding keeps all
 * ten views, including the root, in final fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antistatic.spinnerwheel.WheelVerticalView;

import com.valbenex.app.R;

public final class WheelPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout content;

  /**
   * Typed as a plain View, so the layout may use any view class for the header.
   */
  @NonNull
  public final View header;

  @NonNull
  public final View footer;

  @NonNull
  public final EditText input;

  @NonNull
  public final TextView label;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView hint;

  @NonNull
  public final WheelVerticalView wheel;

  private WheelPickerBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull LinearLayout content, @NonNull View header, @NonNull View footer,
      @NonNull EditText input, @NonNull TextView label, @NonNull View divider,
      @NonNull TextView hint, @NonNull WheelVerticalView wheel) {
    this.rootView = rootView;
    this.title = title;
    this.content = content;
    this.header = header;
    this.footer = footer;
    this.input = input;
    this.label = label;
    this.divider = divider;
    this.hint = hint;
    this.wheel = wheel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so parent contributes layout params, then adds the root only on
   * request. If attachToParent is true and parent is null, the call fails at addView.
   */
  @NonNull
  public static WheelPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_weekpicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WheelPickerBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the error path knows which lookup failed.
    int id;
    // A break leaves this block before the constructor runs. For example, with the title, content
    // and header present but no footer, id is R.id.wheel_picker_footer and the remaining five
    // lookups are skipped.
    missingId: {
      id = R.id.wheel_picker_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wheel_picker_content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.wheel_picker_header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.wheel_picker_footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.wheel_picker_input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.wheel_picker_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.wheel_picker_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.wheel_picker_hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.wheel_picker_wheel;
      WheelVerticalView wheel = ViewBindings.findChildViewById(rootView, id);
      if (wheel == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws a ClassCastException.
      return new WheelPickerBinding((LinearLayout) rootView, title, content, header, footer, input,
          label, divider, hint, wheel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
