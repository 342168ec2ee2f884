/*
 * Gives typed access to an order detail screen whose root is a LinearLayout. Its sixteen child
 * views include a header RelativeLayout, an editable note field, many text views, an item
 * container with a RecyclerView and an action button. inflate creates layout MixedIds.u1, adds it
 * to the parent only on request, and always goes through bind. bind resolves the children one by
 * one in field order and builds the binding only after all sixteen are found. The first missing
 * child ends the search with a NullPointerException carrying its resource name, so the final
 * fields are never null.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.generated.MixedIds;
import app.generated.ResourceIds;

public final class OrderDetailBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it as the binding's root view.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final EditText noteInput;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final TextView shippingText;

  @NonNull
  public final TextView grandTotalText;

  @NonNull
  public final LinearLayout itemsLayout;

  @NonNull
  public final RecyclerView itemsRecycler;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final TextView footerText;

  /**
   * Private, so instances come only from bind, which has checked every argument for null first.
   */
  private OrderDetailBinding(@NonNull LinearLayout rootLayout, @NonNull TextView dateText,
      @NonNull TextView priceText, @NonNull RelativeLayout headerLayout,
      @NonNull TextView nameText, @NonNull AppCompatImageView iconImage,
      @NonNull EditText noteInput, @NonNull TextView statusText, @NonNull TextView totalText,
      @NonNull TextView discountText, @NonNull TextView taxText, @NonNull TextView shippingText,
      @NonNull TextView grandTotalText, @NonNull LinearLayout itemsLayout,
      @NonNull RecyclerView itemsRecycler, @NonNull MaterialButton actionButton,
      @NonNull TextView footerText) {
    this.rootLayout = rootLayout;
    this.dateText = dateText;
    this.priceText = priceText;
    this.headerLayout = headerLayout;
    this.nameText = nameText;
    this.iconImage = iconImage;
    this.noteInput = noteInput;
    this.statusText = statusText;
    this.totalText = totalText;
    this.discountText = discountText;
    this.taxText = taxText;
    this.shippingText = shippingText;
    this.grandTotalText = grandTotalText;
    this.itemsLayout = itemsLayout;
    this.itemsRecycler = itemsRecycler;
    this.actionButton = actionButton;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets inflation use its layout params, while false defers attaching to the
    // next step, which runs only when attachToParent is true.
    View root = inflater.inflate(MixedIds.u1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so it always names the view currently being searched for.
    int id;
    // Any break skips the return and lands on the exception after this block.
    missingId: {
      id = ResourceIds.N;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = ResourceIds.Z;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ResourceIds.L1;
      // findChildViewById is generic, so the declared local type decides the cast; a view of
      // another class under this id throws ClassCastException instead of breaking.
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ResourceIds.O1;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ResourceIds.h2;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ResourceIds.O2;
      // Declared as a plain EditText, so any EditText subclass in the layout also satisfies this
      // lookup.
      EditText noteInput = ViewBindings.findChildViewById(rootView, id);
      if (noteInput == null) {
        break missingId;
      }

      id = ResourceIds.j3;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = ResourceIds.l4;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = ResourceIds.O5;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = ResourceIds.t6;
      TextView taxText = ViewBindings.findChildViewById(rootView, id);
      if (taxText == null) {
        break missingId;
      }

      id = ResourceIds.G6;
      TextView shippingText = ViewBindings.findChildViewById(rootView, id);
      if (shippingText == null) {
        break missingId;
      }

      id = ResourceIds.I6;
      TextView grandTotalText = ViewBindings.findChildViewById(rootView, id);
      if (grandTotalText == null) {
        break missingId;
      }

      id = ResourceIds.f7;
      LinearLayout itemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemsLayout == null) {
        break missingId;
      }

      id = ResourceIds.w7;
      // Only the RecyclerView reference is captured; no adapter or layout manager is set here.
      RecyclerView itemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (itemsRecycler == null) {
        break missingId;
      }

      id = ResourceIds.D7;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.Y7;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root is cast to LinearLayout to match
      // rootLayout's type.
      return new OrderDetailBinding((LinearLayout) rootView, dateText, priceText, headerLayout,
          nameText, iconImage, noteInput, statusText, totalText, discountText, taxText,
          shippingText, grandTotalText, itemsLayout, itemsRecycler, actionButton, footerText);
    }
    // Example: if dateText and priceText are found but ResourceIds.L1 is absent, id is L1 here and
    // the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
