/*
 * Assigns the given CardSavePresenter directly to an AddCardFragment2's presenter field, storing
 * whatever reference is passed, null included.
 */
package app.addcard;

import ap.b_2;
import app.payments.card.CardSavePresenter;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FragmentMembersInjector implements b_2<AddCardFragment2> {

  public static void injectFragmentDependency(AddCardFragment2 instance, CardSavePresenter presenter) {

    instance.presenter = presenter;
  }
}
