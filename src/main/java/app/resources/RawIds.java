package app.resources;

/**
 * The name is the value in hex: 0x7f120003 is 2131886083.
 */
public final class RawIds {

	public static int res7f120003 = 2131886083;

}
