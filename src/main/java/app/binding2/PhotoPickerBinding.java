/*
 * Binds a ConstraintLayout layout with a header text, a RecyclerView and an AppCompatTextView
 * footer. inflate creates the view from the photo_picker layout, adds it to the parent if asked,
 * and passes it to bindView. bindView resolves the three children in header, list, footer order
 * and throws NullPointerException naming the first id it cannot find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.generated.MixedIds;
import app.generated.ResourceIds;

public final class PhotoPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final AppCompatTextView footerText;

  private PhotoPickerBinding(@NonNull ConstraintLayout root, @NonNull TextView headerText,
      @NonNull RecyclerView itemList, @NonNull AppCompatTextView footerText) {
    this.root = root;
    this.headerText = headerText;
    this.itemList = itemList;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PhotoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bindView sees the layout's own root. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(MixedIds.photo_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bindView(root);
  }

  @NonNull
  public static PhotoPickerBinding bindView(@NonNull View rootView) {
    int id;
    missingId: {
      id = ResourceIds.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // The itemList field is filled from the photo_list id, so that is the id reported if the
      // list is absent.
      id = ResourceIds.photo_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = ResourceIds.footer_text;
      AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new PhotoPickerBinding((ConstraintLayout) rootView, headerText, itemList, footerText);
    }
    // getResourceName turns the stored id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
