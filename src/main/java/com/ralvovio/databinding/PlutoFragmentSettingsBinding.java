/*
 * View binding for a ConstraintLayout root with a single RecyclerView child. bind() finds the list
 * by id and either wraps both or throws, naming the missing view.
 */
package com.ralvovio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.generated.ResourceIds;

/**
 * View binding for the Pluto settings screen with its settings list.
 */
public final class PlutoFragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSettings;

  private PlutoFragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSettings) {
    this.rootView = rootView;
    this.rvSettings = rvSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlutoFragmentSettingsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      // On a null lookup, id still holds this id, which the error message below turns into a
      // resource name.
      id = ResourceIds.rvSettings;
      RecyclerView rvSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvSettings == null) {
        break missingId;
      }

      // This cast fails with ClassCastException when the root is not a ConstraintLayout.
      return new PlutoFragmentSettingsBinding((ConstraintLayout) rootView, rvSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
