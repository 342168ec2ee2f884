/*
 * Holds four views of a search-field layout under a ConstraintLayout root: name and email inputs,
 * a clear icon and an error text. inflate builds the tree and passes it to bind, which finds the
 * views by id in order and throws a NullPointerException naming the first absent one.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.generated.MixedIds;
import app.generated.ResourceIds;

public final class SearchFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final TextView errorText;

  private SearchFieldBinding(@NonNull ConstraintLayout rootView, @NonNull EditText nameInput,
      @NonNull ImageView clearIcon, @NonNull EditText emailInput, @NonNull TextView errorText) {
    this.rootView = rootView;
    this.nameInput = nameInput;
    this.clearIcon = clearIcon;
    this.emailInput = emailInput;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(MixedIds.searchField, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFieldBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order is nameInput, clearIcon, emailInput, then the error text; id is updated
      // before each lookup, so it names whichever lookup failed.
      id = ResourceIds.nameInput;
      EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = ResourceIds.clearIcon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = ResourceIds.emailInput;
      EditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      // The error text view is the one carrying the titleText id, so a missing-view exception at
      // this step reports titleText.
      id = ResourceIds.titleText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // Reached only when all four views exist; the root must be a ConstraintLayout.
      return new SearchFieldBinding((ConstraintLayout) rootView, nameInput, clearIcon, emailInput,
          errorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
