/*
 * Collects the four child views of a row layout (answer text, divider, image list and question
 * text) under their ConstraintLayout root. bind looks them up one at a time in a fixed order and
 * stops at the first one that is missing. It turns that view's id into a resource name for the
 * exception message, so a returned binding never has a null field.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.generated.ResourceIds;

/**
 * View binding for a question/answer row with an optional image list and a divider.
 */
public final class IncludedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView imagesList;

  @NonNull
  public final TextView questionText;

  private IncludedItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView answerText,
      @NonNull View divider, @NonNull RecyclerView imagesList, @NonNull TextView questionText) {
    this.rootView = rootView;
    this.answerText = answerText;
    this.divider = divider;
    this.imagesList = imagesList;
    this.questionText = questionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      // Lookups run answerText, divider, imagesList, questionText; if several views are missing,
      // only the first in this order is reported.
      id = ResourceIds.answerText;
      TextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = ResourceIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ResourceIds.imagesList;
      // findChildViewById is generic, so the assignment casts the result to RecyclerView; a view
      // of another type under this id fails at runtime with ClassCastException.
      RecyclerView imagesList = ViewBindings.findChildViewById(rootView, id);
      if (imagesList == null) {
        break missingId;
      }

      id = ResourceIds.questionText;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      return new IncludedItemBinding((ConstraintLayout) rootView, answerText, divider, imagesList,
          questionText);
    }
    // getResourceName gives the id in package:type/entry form and throws if the id has no
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
