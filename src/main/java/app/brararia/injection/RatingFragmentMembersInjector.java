/*
 * Assigns an AppRatingDialogHelper straight into a RatingTakeToAppStoreFragment's field through
 * one static method.
 */
package app.brararia.injection;

import ap.b_2;

import app.apprating.AppRatingDialogHelper;

import com.lorvinix.valbenex.ui.apprating.brararia.ratingtaketoappstore.RatingTakeToAppStoreFragment;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RatingFragmentMembersInjector implements b_2<RatingTakeToAppStoreFragment> {
  public static void setRatingDependency(RatingTakeToAppStoreFragment instance,
      AppRatingDialogHelper appRatingDialogHelper) {
    // Overwrites whatever the field held before, null included.
    instance.appRatingDialogHelper = appRatingDialogHelper;
  }
}
