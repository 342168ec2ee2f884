/*
 * Two static setters used during injection, each assigning its argument to an EmailAddressActivity
 * field without a null check.
 */
package com.valbenex.app.enteremailaddress.view;

import app.login.email.EmailLoginPresenter;
import app.prefs.UserPrefs;

public final class EmailAddressActivityMembersInjector implements ap.b_2<EmailAddressActivity> {
  /**
   * Sets valbenexPreferences. injectEmailValidator below sets the presenter field.
   */
  public static void injectViewModelFactory(EmailAddressActivity instance,
      UserPrefs viewModelFactory) {
    instance.valbenexPreferences = viewModelFactory;
  }

  /**
   * Only stores the EmailLoginPresenter; nothing is validated here.
   */
  public static void injectEmailValidator(EmailAddressActivity instance,
      EmailLoginPresenter emailValidator) {
    instance.presenter = emailValidator;
  }
}
