/*
 * Sets the rating dialog helper on an OrderSuccessRatingFragment by direct field assignment, so
 * that field cannot be private.
 */
package app.apprating;

import ap.b_2;

public final class OrderSuccessRatingMembersInjector implements b_2<OrderSuccessRatingFragment> {
    public OrderSuccessRatingMembersInjector() {
    }

    public static void injectRatingDependency(OrderSuccessRatingFragment instance, AppRatingDialogHelper appRatingDialogHelper) {
        instance.appRatingDialogHelper = appRatingDialogHelper;
    }
}
