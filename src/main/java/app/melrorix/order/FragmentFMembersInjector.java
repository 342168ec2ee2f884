/*
 * Static setter storing a LawnSizeService in a LawnSizeFragment's lawnSizeRepo field, without any
 * checks.
 */
package app.melrorix.order;

import melrorix.LawnSizeService;

public final class FragmentFMembersInjector implements ap.b_2<LawnSizeFragment> {
  public static void injectLawnSizeRepo(LawnSizeFragment instance, LawnSizeService lawnSizeRepo) {
    instance.lawnSizeRepo = lawnSizeRepo;
  }
}
