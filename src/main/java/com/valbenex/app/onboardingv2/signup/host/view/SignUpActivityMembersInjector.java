/*
 * Stores the given LoginFlowPresenter in the activity's presenter field as passed, without
 * creating or validating it.
 */
package com.valbenex.app.onboardingv2.signup.host.view;

import inject.MembersInjector;

import app.login.LoginFlowPresenter;

public final class SignUpActivityMembersInjector implements MembersInjector<SignUpActivity> {
  public static void injectPresenter(SignUpActivity instance, LoginFlowPresenter presenter) {
    instance.presenter = presenter;
  }
}
