/*
 * Holds one static setter that assigns the given GutterPresenter to a GutterActivity's presenter
 * field.
 */
package com.valbenex.app.gutter;

import ap.b_2;

import checkout3.GutterPresenter;

public final class GutterActivityMembersInjector implements b_2<GutterActivity> {
  public static void injectDependency(GutterActivity instance, GutterPresenter dependency) {
    instance.presenter = dependency;
  }
}
