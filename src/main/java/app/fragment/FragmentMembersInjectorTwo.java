/*
 * Sets the same two field names and types on TorvoDorScheduleFragment that DialogMembersInjector
 * sets on QuoteDialogFragment, by plain assignment with no null check, in any order.
 */
package app.fragment;

import app.api.job.QuoteRepository;
import app.prefs.UserPrefs;

import injection.Injector;

/**
 * Static setters write TorvoDorScheduleFragment fields; setClock stores UserPrefs into tracker.
 */
public final class FragmentMembersInjectorTwo implements Injector<TorvoDorScheduleFragment> {


  public static void setSessionStore(TorvoDorScheduleFragment instance,
      QuoteRepository sessionStore) {
    instance.remoteRepo = sessionStore;
  }

  public static void setClock(TorvoDorScheduleFragment instance, UserPrefs clock) {
    instance.tracker = clock;
  }
}
