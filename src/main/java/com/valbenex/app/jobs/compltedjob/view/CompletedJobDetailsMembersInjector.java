/*
 * Holds one static setter that assigns the given JobDetailPresenter to a
 * CompletedJobDetailsActivity's presenter field.
 */
package com.valbenex.app.jobs.compltedjob.view;

import ap.b_2;

import app.zalrinex.JobDetailPresenter;

public final class CompletedJobDetailsMembersInjector implements b_2<CompletedJobDetailsActivity> {
  public static void injectDependency(CompletedJobDetailsActivity instance,
      JobDetailPresenter dependency) {
    instance.presenter = dependency;
  }
}
