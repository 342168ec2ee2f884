/*
 * Holds forty-one dimension IDs as public static int fields whose names read res followed by the
 * value in hexadecimal, all under upper half 0x7f15. The fields are not final, so they are not
 * compile-time constants: other classes read them at run time, cannot use them as switch case
 * labels, and would all see any reassignment.
 */
package app.resources;

public final class DimenIds {

	public static int res7f1504e1 = 2132083937;

	public static int res7f1504e6 = 2132083942;

	public static int res7f1504eb = 2132083947;

	public static int res7f1504ec = 2132083948;

	public static int res7f1504ef = 2132083951;

	public static int res7f1504f2 = 2132083954;

	public static int res7f1504f3 = 2132083955;

	public static int res7f1504f4 = 2132083956;

	public static int res7f15050c = 2132083980;

	public static int res7f150517 = 2132083991;

	public static int res7f150519 = 2132083993;

	public static int res7f15052d = 2132084013;

	public static int res7f15052f = 2132084015;

	public static int res7f150537 = 2132084023;

	public static int res7f15053b = 2132084027;

	/**
	 * Values restart lower here, at 0x126 after 0x53b, so declaration order is not value order;
	 * 0x7f150000 is 2132082688, plus 0x126 (294) gives 2132082982.
	 */
	public static int res7f150126 = 2132082982;

	public static int res7f150176 = 2132083062;

	public static int res7f1501cc = 2132083148;

	public static int res7f15023e = 2132083262;

	public static int res7f150274 = 2132083316;

	public static int res7f15027e = 2132083326;

	public static int res7f1502a3 = 2132083363;

	public static int res7f1502eb = 2132083435;

	public static int res7f1503c7 = 2132083655;

	public static int res7f150408 = 2132083720;

	public static int res7f150409 = 2132083721;

	public static int res7f15040a = 2132083722;

	public static int res7f15040b = 2132083723;

	public static int res7f15040c = 2132083724;

	public static int res7f15040d = 2132083725;

	public static int res7f150410 = 2132083728;

	public static int res7f150411 = 2132083729;

	public static int res7f150412 = 2132083730;

	public static int res7f15049b = 2132083867;

	public static int res7f15049d = 2132083869;

	public static int res7f1504a0 = 2132083872;

	public static int res7f1504ca = 2132083914;

	public static int res7f1504cb = 2132083915;

	public static int res7f1504d3 = 2132083923;

	public static int res7f1504df = 2132083935;

	/**
	 * The last field is 0x4e5, or 1253, giving 2132083941, below several fields declared earlier.
	 */
	public static int res7f1504e5 = 2132083941;

}
