/*
 * Supplies RatingFeedbackViewModel's fully qualified class name as an entry in Hilt's view model
 * key set, installed in ActivityRetainedComponent.
 */
package app.ratingfeedback;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ActivityRetainedComponent.class)
public final class RatingFeedbackViewModelKey {

  @HiltViewModelMap.KeySet
  public static String getViewModelKey() {
    // This string has to match the view model class's full name exactly, or the key will not pair
    // with that class.
    return "com.lorvinix.valbenex.ui.apprating.brararia.feedback.RatingFeedbackViewModel";
  }
}
