/*
 * Holds fourteen int IDs under upper half 0x7f08, each field named res plus its own value in
 * hexadecimal.
 */
package app.resources;

public final class IntegerIds {

	/**
	 * 0x7f080000 is 2131230720; adding 0xca, which is 202, gives 2131230922.
	 */
	public static int res7f0800ca = 2131230922;

	public static int res7f080239 = 2131231289;

	public static int res7f080268 = 2131231336;

	public static int res7f080276 = 2131231350;

	public static int res7f080302 = 2131231490;

	public static int res7f080304 = 2131231492;

	public static int res7f080311 = 2131231505;

	public static int res7f080312 = 2131231506;

	public static int res7f080313 = 2131231507;

	public static int res7f08031d = 2131231517;

	public static int res7f08031e = 2131231518;

	public static int res7f080320 = 2131231520;

	public static int res7f080326 = 2131231526;

	public static int res7f080348 = 2131231560;

}
