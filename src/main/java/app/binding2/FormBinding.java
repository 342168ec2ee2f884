/*
 * Binds the form layout for Android view binding. inflate inflates the layout and passes its root
 * to bind. bind looks up six required child views by resource id in a fixed order and stores them,
 * with the root, in final fields. The first view not found ends the search and throws a
 * NullPointerException naming its resource.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.generated.MixedIds;
import app.generated.ResourceIds;

public final class FormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView firstField;

  @NonNull
  public final AppCompatAutoCompleteTextView secondField;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatTextView hintText;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final AppCompatTextView footerText;

  private FormBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatAutoCompleteTextView firstField,
      @NonNull AppCompatAutoCompleteTextView secondField, @NonNull Guideline guideline,
      @NonNull AppCompatTextView hintText, @NonNull LinearLayout containerLayout,
      @NonNull AppCompatTextView footerText) {
    this.rootView = rootView;
    this.firstField = firstField;
    this.secondField = secondField;
    this.guideline = guideline;
    this.hintText = hintText;
    this.containerLayout = containerLayout;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false lets parent supply layout params without attaching the view; attachment
    // happens only through addView below, so when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(MixedIds.form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    // Each found view falls through to the next lookup; any break skips the constructor and lands
    // on the resource-name lookup and throw after the block.
    missingId: {
      id = ResourceIds.first_field;
      AppCompatAutoCompleteTextView firstField = ViewBindings.findChildViewById(rootView, id);
      if (firstField == null) {
        break missingId;
      }

      id = ResourceIds.second_field;
      AppCompatAutoCompleteTextView secondField = ViewBindings.findChildViewById(rootView, id);
      if (secondField == null) {
        break missingId;
      }

      id = ResourceIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ResourceIds.hint_text;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = ResourceIds.container_layout;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = ResourceIds.footer_text;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new FormBinding((ConstraintLayout) rootView, firstField, secondField, guideline,
          hintText, containerLayout, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if hint_text is absent, the first three lookups succeed, id stays
    // ResourceIds.hint_text, and the message names that resource; container_layout and footer_text
    // are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
