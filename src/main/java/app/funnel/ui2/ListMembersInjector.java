package app.funnel.ui2;

import ap.MembersInjector;

import app.prefs.UserPrefs;

/**
 * Writes preferences on ScheduleDateFragment directly; null is stored unchanged.
 */
public final class ListMembersInjector implements MembersInjector<ScheduleDateFragment> {
  public static void injectPreferences(ScheduleDateFragment instance, UserPrefs preferences) {
    instance.preferences = preferences;
  }
}
