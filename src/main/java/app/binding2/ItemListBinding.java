/*
 * Binds a list layout whose LinearLayout root holds an action button, a RecyclerView and an
 * empty-state text. The static bind method looks up each child under a given root. It either
 * returns an instance with all three views filled in or throws an exception naming the first
 * missing one.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import app.generated.ResourceIds;

public final class ItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final TextView emptyText;

  /**
   * Private, so instances come only from bind, which has already checked that every view exists.
   */
  private ItemListBinding(@NonNull LinearLayout rootLayout, @NonNull MaterialButton actionButton,
      @NonNull RecyclerView itemsList, @NonNull TextView emptyText) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.itemsList = itemsList;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed lookup breaks out of this labelled block. Because id is assigned before each
    // search, at the break it still holds the ID that was not found.
    missingId: {
      id = ResourceIds.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ResourceIds.itemsList;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = ResourceIds.emptyText;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The cast requires rootView itself to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemListBinding((LinearLayout) rootView, actionButton, itemsList, emptyText);
    }
    // Turns the numeric ID into its resource name, so the message names the missing view instead
    // of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
