/*
 * Holds string IDs as public static int fields; each name is res followed by the field's value in
 * hexadecimal, and all values share the upper half 0x7f07, so they lie between 0x7f070000 and
 * 0x7f07ffff. Declarations interleave values from separate ranges, such as 0x454 followed by
 * 0x646, so neighbors in the source are often far apart in value and the list cannot be treated as
 * sorted.
 */
package app.resources;

public final class StringIds {

	/**
	 * 0x7f070000 equals 2131165184; adding 0x454, which is 1108, yields 2131166292.
	 */
	public static int res7f070454 = 2131166292;

	/**
	 * 0x646 is 1606, giving 2131166790, which is 498 above the previous field rather than an
	 * adjacent ID.
	 */
	public static int res7f070646 = 2131166790;

	public static int res7f070456 = 2131166294;

	public static int res7f070649 = 2131166793;

	public static int res7f070457 = 2131166295;

	public static int res7f07064b = 2131166795;

	public static int res7f0704b2 = 2131166386;

	public static int res7f07064f = 2131166799;

	public static int res7f070524 = 2131166500;

	public static int res7f070650 = 2131166800;

	public static int res7f070541 = 2131166529;

	public static int res7f070651 = 2131166801;

	public static int res7f070542 = 2131166530;

	public static int res7f070652 = 2131166802;

	public static int res7f070548 = 2131166536;

	public static int res7f070653 = 2131166803;

	public static int res7f07058c = 2131166604;

	public static int res7f070654 = 2131166804;

	public static int res7f07058d = 2131166605;

	public static int res7f070656 = 2131166806;

	public static int res7f07058e = 2131166606;

	public static int res7f070663 = 2131166819;

	public static int res7f070594 = 2131166612;

	public static int res7f070664 = 2131166820;

	public static int res7f070597 = 2131166615;

	public static int res7f070665 = 2131166821;

	public static int res7f07059c = 2131166620;

	public static int res7f070666 = 2131166822;

	public static int res7f07059d = 2131166621;

	public static int res7f07066b = 2131166827;

	public static int res7f07059e = 2131166622;

	public static int res7f07059f = 2131166623;

	/**
	 * From here 0x5a0 through 0x5a5 are declared back to back and are consecutive, 2131166624 up
	 * to 2131166629, each one more than the last.
	 */
	public static int res7f0705a0 = 2131166624;

	public static int res7f0705a1 = 2131166625;

	public static int res7f0705a2 = 2131166626;

	public static int res7f0705a3 = 2131166627;

	public static int res7f0705a4 = 2131166628;

	public static int res7f0705a5 = 2131166629;

	public static int res7f0705a9 = 2131166633;

	public static int res7f0705aa = 2131166634;

	public static int res7f0705ab = 2131166635;

	/**
	 * 0x372, or 882, gives 2131166066, the lowest value in the class, yet it is declared in the
	 * middle of the list.
	 */
	public static int res7f070372 = 2131166066;

	public static int res7f0705ac = 2131166636;

	public static int res7f070373 = 2131166067;

	public static int res7f0705ad = 2131166637;

	public static int res7f070374 = 2131166068;

	public static int res7f0705ae = 2131166638;

	public static int res7f070379 = 2131166073;

	public static int res7f0705b0 = 2131166640;

	public static int res7f07037a = 2131166074;

	public static int res7f0705b1 = 2131166641;

	public static int res7f07037c = 2131166076;

	public static int res7f0705b3 = 2131166643;

	public static int res7f07037d = 2131166077;

	public static int res7f0705b9 = 2131166649;

	public static int res7f070381 = 2131166081;

	public static int res7f0705d9 = 2131166681;

	public static int res7f070385 = 2131166085;

	public static int res7f0705da = 2131166682;

	public static int res7f070386 = 2131166086;

	public static int res7f0705dc = 2131166684;

	public static int res7f07038b = 2131166091;

	public static int res7f0705e0 = 2131166688;

	public static int res7f07039a = 2131166106;

	public static int res7f0705e1 = 2131166689;

	public static int res7f07039b = 2131166107;

	public static int res7f0705e2 = 2131166690;

	public static int res7f07039e = 2131166110;

	public static int res7f0705ee = 2131166702;

	public static int res7f0703a0 = 2131166112;

	public static int res7f0705ef = 2131166703;

	public static int res7f0703a1 = 2131166113;

	public static int res7f0705f0 = 2131166704;

	/**
	 * 0x411 is 1041, giving 2131166225; it alternates with 0x5f1 and 0x5f2 in the lines that
	 * follow.
	 */
	public static int res7f070411 = 2131166225;

	public static int res7f0705f1 = 2131166705;

	public static int res7f070412 = 2131166226;

	public static int res7f0705f2 = 2131166706;

	public static int res7f070415 = 2131166229;

	public static int res7f070608 = 2131166728;

	public static int res7f070416 = 2131166230;

	public static int res7f07060a = 2131166730;

	public static int res7f070417 = 2131166231;

	public static int res7f07061c = 2131166748;

	public static int res7f07041a = 2131166234;

	public static int res7f070627 = 2131166759;

	public static int res7f07041e = 2131166238;

	public static int res7f070628 = 2131166760;

	public static int res7f070420 = 2131166240;

	public static int res7f070629 = 2131166761;

	public static int res7f07042f = 2131166255;

	public static int res7f07063b = 2131166779;

	public static int res7f070452 = 2131166290;

	/**
	 * The last field, 0x640 = 1600, holds 2131166784, below 0x66b (2131166827) declared earlier,
	 * so the final field is not the highest ID.
	 */
	public static int res7f070640 = 2131166784;

}
