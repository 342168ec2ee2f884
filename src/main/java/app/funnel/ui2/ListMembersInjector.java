package app.funnel.ui2;

import ap.MembersInjector;

import app.prefs.UserPrefs;

/**
 * Writes valbenexPreferences on ScheduleDateFragment directly; null is stored unchanged.
 */
public final class ListMembersInjector implements MembersInjector<ScheduleDateFragment> {
  public static void injectPreferences(ScheduleDateFragment instance, UserPrefs preferences) {
    instance.valbenexPreferences = preferences;
  }
}
