/*
 * Assigns the callback argument straight to the fragment's presenter field, with no null check.
 */
package app.binding;

import ap.b_2;

import app.photos2.PhotoPresenter;

public final class BindingFragmentMembersInjector implements b_2<PhotoPickerFragment> {

  public static void injectCallback(PhotoPickerFragment instance, PhotoPresenter callback) {
    instance.presenter = callback;
  }
}
