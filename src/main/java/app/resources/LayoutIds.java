/*
 * Holds twenty-eight layout IDs as public static ints sharing upper half 0x7f0d; each name is res
 * plus the value in hexadecimal. The first two fields, 0x15f and 0x165, come before the lower
 * 0x04a, so the list is not sorted by value.
 */
package app.resources;

public final class LayoutIds {

	public static int res7f0d015f = 2131558751;

	public static int res7f0d0165 = 2131558757;

	/**
	 * 0x7f0d0000 is 2131558400 and 0x4a is 74, so this field holds 2131558474; 0x4b through 0x4f
	 * follow, each one higher.
	 */
	public static int res7f0d004a = 2131558474;

	public static int res7f0d004b = 2131558475;

	public static int res7f0d004c = 2131558476;

	public static int res7f0d004d = 2131558477;

	public static int res7f0d004e = 2131558478;

	public static int res7f0d004f = 2131558479;

	public static int res7f0d0056 = 2131558486;

	public static int res7f0d0057 = 2131558487;

	public static int res7f0d0058 = 2131558488;

	public static int res7f0d013c = 2131558716;

	public static int res7f0d013d = 2131558717;

	public static int res7f0d013e = 2131558718;

	public static int res7f0d0140 = 2131558720;

	public static int res7f0d0141 = 2131558721;

	public static int res7f0d0142 = 2131558722;

	public static int res7f0d0143 = 2131558723;

	public static int res7f0d014f = 2131558735;

	public static int res7f0d0150 = 2131558736;

	public static int res7f0d0151 = 2131558737;

	public static int res7f0d0153 = 2131558739;

	public static int res7f0d0155 = 2131558741;

	public static int res7f0d0158 = 2131558744;

	public static int res7f0d0159 = 2131558745;

	public static int res7f0d015a = 2131558746;

	public static int res7f0d015b = 2131558747;

	/**
	 * 0x15e is 350, giving 2131558750, one below the first field's 2131558751.
	 */
	public static int res7f0d015e = 2131558750;

}
