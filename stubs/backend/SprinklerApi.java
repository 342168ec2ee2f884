/*
 * Stand-in for the app's own backend, which can't be had: the plans of a sprinkler blow-out quote
 * (SprinklerBlowOutActivity's "How many sprinkler heads are there?" step), which JobApi's v5 quote
 * calls list, price and put on the order summary like any other plan, for tests and the start
 * command.
 *
 * Pricing, one plain rule: a blow-out costs $55 for up to 10 sprinkler heads plus $20 for each
 * further bracket of 10 heads (the plan chosen, "plan_id", names the bracket: 1701 up to 10 heads,
 * 1702 11 to 20, 1703 21 to 30, 1704 over 30).
 */
package backend;

import java.util.ArrayList;
import java.util.List;

/** The sprinkler blow-out part of the v5 quotes (see notes/api.md): its plans, one per bracket of heads. */
final class SprinklerApi {
  static final String JOB_TYPE = "sprinkler";
  static final int FIRST_BRACKET_PRICE = 55;
  static final int PER_BRACKET = 20;
  static final int HEADS_PER_BRACKET = 10;
  static final int BRACKETS = 4;
  static final int FIRST_PLAN_ID = 1701;

  /** The plans of a sprinkler quote, fewest heads first. */
  static final List<JobApi.Plan> PLANS = plans();

  private SprinklerApi() {}

  private static List<JobApi.Plan> plans() {
    List<JobApi.Plan> plans = new ArrayList<>();
    for (int bracket = 1; bracket <= BRACKETS; bracket++) {
      plans.add(new JobApi.Plan(FIRST_PLAN_ID + bracket - 1, heads(bracket), price(bracket), false));
    }
    return plans;
  }

  /** The price of a blow-out for the heads of [bracket] (1 the fewest). */
  static int price(int bracket) {
    return FIRST_BRACKET_PRICE + PER_BRACKET * (bracket - 1);
  }

  /** The bracket's label as the app lists it. */
  static String heads(int bracket) {
    int high = bracket * HEADS_PER_BRACKET;
    if (bracket == 1) {
      return "Up to " + high + " heads";
    }
    return bracket == BRACKETS ? "Over " + (high - HEADS_PER_BRACKET) + " heads"
        : (high - HEADS_PER_BRACKET + 1) + " to " + high + " heads";
  }
}
