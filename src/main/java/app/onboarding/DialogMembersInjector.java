/*
 * Sets an OnboardingFragment's presenter field directly to the given EmailLoginPresenter, with no
 * null check.
 */
package app.onboarding;

import app.login.email.EmailLoginPresenter;

public final class DialogMembersInjector implements ap.b_2<OnboardingFragment> {
  public static void injectDialog(OnboardingFragment instance, EmailLoginPresenter presenter) {
    instance.presenter = presenter;
  }
}
