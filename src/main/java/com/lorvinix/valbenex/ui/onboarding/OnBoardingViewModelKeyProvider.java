/*
 * Supplies the onboarding view-model key by reading it from OnBoardingViewModelModule and passing
 * it through checkNotNull.
 */
package com.lorvinix.valbenex.ui.onboarding;

import injection.ClassNameHelper;
import injection.Provider;

public final class OnBoardingViewModelKeyProvider implements Provider<String> {
  public static String getViewModelKey() {
    return ClassNameHelper.checkNotNull(OnBoardingViewModelModule.onBoardingViewModelKey());
  }
}
