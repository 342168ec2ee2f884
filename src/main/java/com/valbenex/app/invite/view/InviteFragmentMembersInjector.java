/*
 * Static setters that each assign one dependency to an InviteFragment field: contact and customer
 * repositories, configuration, referral sharer and user preferences.
 */
package com.valbenex.app.invite.view;

import ap.b_2;

import app.data2.CustomerRepository;
import app.invite.ContactRepository;
import app.prefs.UserPrefs;
import app.sharing2.ReferralSharer;
import configuration.GetConfiguration;

public final class InviteFragmentMembersInjector implements b_2<InviteFragment> {
  /**
   * Each setter only assigns. Nothing checks for null or an earlier value, so calling it again
   * replaces the field.
   */
  public static void injectContactRepo(InviteFragment instance, ContactRepository dependency) {
    instance.contactRepo = dependency;
  }

  public static void injectConfig(InviteFragment instance, GetConfiguration dependency) {
    instance.config = dependency;
  }

  public static void injectProfile(InviteFragment instance, CustomerRepository dependency) {
    instance.profile = dependency;
  }

  public static void injectBranchLink(InviteFragment instance, ReferralSharer dependency) {
    instance.branchLink = dependency;
  }

  public static void injectValbenexPref(InviteFragment instance, UserPrefs dependency) {
    instance.valbenexPref = dependency;
  }
}
