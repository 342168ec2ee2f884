/*
 * Static helper that writes the given QuotePresenter straight into the activity's presenter field,
 * with no null check.
 */
package com.valbenex.app.aerialphotography;

import app.quote.QuotePresenter;

public final class AerialPhotographyMembersInjector implements ap.b_2<AerialPhotographyActivity> {
  public static void injectAerialPhotographyDependency(AerialPhotographyActivity instance,
      QuotePresenter presenter) {
    instance.presenter = presenter;
  }
}
