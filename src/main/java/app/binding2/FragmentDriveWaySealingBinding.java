/*
 * Binds the driveway sealing page, whether it is inflated here or passed in. bind looks up eight
 * children in a fixed order and wraps the included address row in its own binding. It returns one
 * object holding them all with the ConstraintLayout root. The first child not found ends the
 * search with a NullPointerException naming it, so no instance is ever partly bound. The fields
 * are final, so the set of views is fixed once bind returns.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;

import app.generated.MixedIds;
import app.generated.ResourceIds;

/**
 * View binding for the driveway sealing page: the included address row, a change-address button,
     width and length sliders with their texts, and the weight input.
 */
public final class FragmentDriveWaySealingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChangeAddress;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final LayoutAddressBinding layoutAddress;

  /**
   * A ConstraintLayout inside the root, separate from rootView itself.
   */
  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final Slider sliderHeight;

  @NonNull
  public final Slider sliderWidth;

  @NonNull
  public final TextView tvLong;

  @NonNull
  public final TextView tvWide;

  private FragmentDriveWaySealingBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnChangeAddress, @NonNull EditText etWeight,
      @NonNull LayoutAddressBinding layoutAddress, @NonNull ConstraintLayout layoutContainer,
      @NonNull Slider sliderHeight, @NonNull Slider sliderWidth, @NonNull TextView tvLong,
      @NonNull TextView tvWide) {
    this.rootView = rootView;
    this.btnChangeAddress = btnChangeAddress;
    this.etWeight = etWeight;
    this.layoutAddress = layoutAddress;
    this.layoutContainer = layoutContainer;
    this.sliderHeight = sliderHeight;
    this.sliderWidth = sliderWidth;
    this.tvLong = tvLong;
    this.tvWide = tvWide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriveWaySealingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriveWaySealingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the page root, which bind needs. When
    // attachToParent is true, it is added to parent afterwards, and parent must not be null.
    View root = inflater.inflate(MixedIds.fragment_drive_way_sealing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriveWaySealingBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // id holds the id currently sought, so after any break the message names that child. For
    // example, if only sliderWidth is missing, the five lookups before it succeed and the error
    // names sliderWidth.
    missingId: {
      id = ResourceIds.btnChangeAddress;
      Button btnChangeAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeAddress == null) {
        break missingId;
      }

      id = ResourceIds.etWeight;
      EditText etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      id = ResourceIds.layoutAddress;
      // Looked up as a plain View. An absent include breaks out like any other child, before its
      // binding is built.
      View layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }
      // The id belongs to the include; its root is handed to the included layout's own binding.
      LayoutAddressBinding binding_layoutAddress = LayoutAddressBinding.bind(layoutAddress);

      id = ResourceIds.layoutContainer;
      ConstraintLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = ResourceIds.sliderHeight;
      Slider sliderHeight = ViewBindings.findChildViewById(rootView, id);
      if (sliderHeight == null) {
        break missingId;
      }

      id = ResourceIds.sliderWidth;
      Slider sliderWidth = ViewBindings.findChildViewById(rootView, id);
      if (sliderWidth == null) {
        break missingId;
      }

      id = ResourceIds.tvLong;
      TextView tvLong = ViewBindings.findChildViewById(rootView, id);
      if (tvLong == null) {
        break missingId;
      }

      id = ResourceIds.tvWide;
      TextView tvWide = ViewBindings.findChildViewById(rootView, id);
      if (tvWide == null) {
        break missingId;
      }

      // The include is passed as its binding, not its view, so callers reach the address row's
      // children through layoutAddress.
      return new FragmentDriveWaySealingBinding((ConstraintLayout) rootView, btnChangeAddress,
          etWeight, binding_layoutAddress, layoutContainer, sliderHeight, sliderWidth, tvLong,
          tvWide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
