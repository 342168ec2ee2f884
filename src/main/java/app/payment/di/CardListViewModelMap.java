/*
 * Gives the activity-retained component the key set for the card list ViewModel, one class name
 * string that CardListViewModelKey passes through e_2.d.
 */
package app.payment.di;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@InstallIn(ActivityRetainedComponent.class)
public final class CardListViewModelMap {
    @HiltViewModelMap.KeySet
    public static String getCardListViewModelKeySet() {
        return "com.lorvinix.valbenex.ui.payment.CardListViewModel";
    }
}
