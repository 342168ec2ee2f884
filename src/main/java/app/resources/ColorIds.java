/*
 * Holds sixteen color IDs as public static ints, each named res plus its value in hexadecimal, all
 * sharing the upper half 0x7f06.
 */
package app.resources;

public final class ColorIds {

	public static int res7f060058 = 2131099736;

	public static int res7f060074 = 2131099764;

	public static int res7f060078 = 2131099768;

	public static int res7f060079 = 2131099769;

	public static int res7f06007a = 2131099770;

	public static int res7f06007b = 2131099771;

	/**
	 * 0x7f060000 is 2131099648, and 0x312 is 786, so this field holds 2131100434; the prior field
	 * ends at 0x7b, leaving a wide gap in the IDs.
	 */
	public static int res7f060312 = 2131100434;

	public static int res7f060313 = 2131100435;

	public static int res7f060314 = 2131100436;

	public static int res7f060315 = 2131100437;

	public static int res7f060316 = 2131100438;

	public static int res7f06031b = 2131100443;

	public static int res7f060336 = 2131100470;

	public static int res7f060351 = 2131100497;

	public static int res7f060352 = 2131100498;

	public static int res7f060355 = 2131100501;

}
