/*
 * Static setter that stores an AddonsPresenter directly in AddOnFragment2's presenter field.
 */
package com.valbenex.app.landscaping.mowz.view;

import app.address2.AddonsPresenter;

public final class AddOnFragment2MembersInjector implements ap.b_2<AddOnFragment2> {
  public static void injectPresenter(AddOnFragment2 instance, AddonsPresenter object) {
    instance.presenter = object;
  }
}
