/*
 * View binding for a ConstraintLayout root holding an icon, a name, a version and three link text
 * views. bind() looks up each child by id in a fixed order and, when all are found, passes them to
 * the private constructor. The first child that is missing stops the lookup and ends in an
 * exception naming that view's resource.
 */
package com.ralvovio.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.generated.ResourceIds;

/**
 * View binding for the Pluto developer details screen: icon, name, version and the website,
     VCS and Twitter links.
 */
public final class PlutoFragmentBriroTecBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView twitterLink;

  @NonNull
  public final TextView vcsLink;

  @NonNull
  public final TextView version;

  @NonNull
  public final TextView website;

  /**
   * The constructor is private, so bind() is the only way to build this binding.
   */
  private PlutoFragmentBriroTecBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView name, @NonNull TextView twitterLink, @NonNull TextView vcsLink,
      @NonNull TextView version, @NonNull TextView website) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.twitterLink = twitterLink;
    this.vcsLink = vcsLink;
    this.version = version;
    this.website = website;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The variable id always holds the id being looked up, so a break leaves it on the failing view.
   * For example, with icon, name and twitterLink found but vcsLink absent, the message names the
   * vcsLink resource.
   */
  @NonNull
  public static PlutoFragmentBriroTecBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      id = ResourceIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ResourceIds.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = ResourceIds.twitterLink;
      TextView twitterLink = ViewBindings.findChildViewById(rootView, id);
      if (twitterLink == null) {
        break missingId;
      }

      id = ResourceIds.vcsLink;
      TextView vcsLink = ViewBindings.findChildViewById(rootView, id);
      if (vcsLink == null) {
        break missingId;
      }

      id = ResourceIds.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = ResourceIds.website;
      TextView website = ViewBindings.findChildViewById(rootView, id);
      if (website == null) {
        break missingId;
      }

      // This cast throws ClassCastException when the root view is not a ConstraintLayout.
      return new PlutoFragmentBriroTecBinding((ConstraintLayout) rootView, icon, name, twitterLink,
          vcsLink, version, website);
    }
    // getResourceName throws Resources.NotFoundException when the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
