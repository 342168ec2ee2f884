/*
 * Holds typed references to the views of an address-picker layout whose root is a RelativeLayout:
 * an app bar, toolbar, title text, input field, action button, divider, content area and vertical
 * wheel picker. Callers either inflate the layout through one of the two inflate overloads, both
 * of which end in bind, or call bind on a root they inflated themselves. bind looks up every
 * required child by id in a fixed order and builds the holder only when all eight are found.
 * Otherwise it throws an exception that names the first id it could not find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import antistatic.spinnerwheel.WheelVerticalView;

import app.generated.MixedIds;
import app.generated.ResourceIds;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/**
 * Immutable holder whose public fields are set once in the private constructor, so every instance
 * comes from bind and every field is non-null.
 */
public final class AddressPickerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final EditText input;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final WheelVerticalView wheelPicker;

  private AddressPickerBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull EditText input, @NonNull MaterialButton actionButton,
      @NonNull RelativeLayout contentLayout, @NonNull View divider, @NonNull TextView titleText,
      @NonNull MaterialToolbar toolbar, @NonNull WheelVerticalView wheelPicker) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.input = input;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.wheelPicker = wheelPicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToParent false and then added by hand. This way the returned
   * root is the inflated RelativeLayout rather than the parent, which is what bind needs to cast
   * and search.
   */
  @NonNull
  public static AddressPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(MixedIds.address_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Uses a labeled block so that any failed lookup jumps to the single error path. id always holds
   * the id of the lookup that just failed, so the message names that view: for example, if input
   * is absent, the appBar lookup passes and the error reports the input id.
   */
  @NonNull
  public static AddressPickerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ResourceIds.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = ResourceIds.action_button;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.wheel_picker;
      WheelVerticalView wheelPicker = ViewBindings.findChildViewById(rootView, id);
      if (wheelPicker == null) {
        break missingId;
      }

      // The cast requires the given root to be a RelativeLayout; passing any other view type
      // throws ClassCastException after all the lookups succeed.
      return new AddressPickerBinding((RelativeLayout) rootView, appBar, input, actionButton,
          contentLayout, divider, titleText, toolbar, wheelPicker);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
