/*
 * Static setters give a QuoteDialogFragment its dependencies by direct field writes, a
 * QuoteRepository into remoteRepo and UserPrefs into tracker, with no null checks.
 */
package app.fragment;

import app.api.job.QuoteRepository;
import app.prefs.UserPrefs;

import injection.Injector;

public final class DialogMembersInjector implements Injector<QuoteDialogFragment> {


  public static void setSessionStore(QuoteDialogFragment instance, QuoteRepository sessionStore) {
    instance.remoteRepo = sessionStore;
  }

  public static void setClock(QuoteDialogFragment instance, UserPrefs clock) {
    instance.tracker = clock;
  }
}
