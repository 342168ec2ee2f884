/*
 * Holds one static setter that assigns the given ReferralInvitePresenter to an
 * InviteContactActivity's presenter field.
 */
package com.valbenex.app.invite.view;

import ap.b_2;

import app.referral.ReferralInvitePresenter;

public final class InviteContactActivityMembersInjector implements b_2<InviteContactActivity> {
  public static void injectDependency(InviteContactActivity instance,
      ReferralInvitePresenter dependency) {
    instance.presenter = dependency;
  }
}
