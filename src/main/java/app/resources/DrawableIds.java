/*
 * Holds eight int IDs under upper half 0x7f02; names spell values in hexadecimal, with 0x7f02001d
 * absent between 0x1c and 0x1e.
 */
package app.resources;

public final class DrawableIds {

	public static int res7f020019 = 2130837529;

	public static int res7f02001a = 2130837530;

	public static int res7f02001b = 2130837531;

	public static int res7f02001c = 2130837532;

	public static int res7f02001e = 2130837534;

	public static int res7f02001f = 2130837535;

	public static int res7f020020 = 2130837536;

	public static int res7f020021 = 2130837537;

}
