/*
 * Holds two layout ids and one R.integer id. fragment_order_list points at the order RecyclerView
 * layout, and a gets a fixed literal.
 */
package app.generated;

import com.valbenex.app.R;

public final class LayoutIds {
  public static int a;

  static {
    a = 2131427335;
  }

  public static int fragment_order_list = R.layout.fragment_order_recyclerview;

  public static int spanCountRes = R.integer.spanCountRes;

  public static int view_property_details = R.layout.view_property_details;
}
