/*
 * Exposes the RatingFeedbackViewModel key through a static method that passes it through
 * ClassNameHelper.checkNotNull.
 */
package app.ratingfeedback;

import factory.ClassNameHelper;
import factory.Factory;

public final class RatingFeedbackViewModelKeyProvider implements Factory<String> {
  public static String getViewModelKey() {
    return ClassNameHelper.checkNotNull(RatingFeedbackViewModelKey.getViewModelKey());
  }
}
