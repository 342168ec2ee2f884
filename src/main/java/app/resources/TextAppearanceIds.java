/*
 * Holds fifty-two IDs as public static int fields under upper half 0x7f14, each named res plus its
 * value in hexadecimal. The list starts at 0x3c3, climbs to 0x4eb, then restarts at 0x07d and
 * climbs back to 0x3c2, which sits just below where it began.
 */
package app.resources;

public final class TextAppearanceIds {

	/**
	 * 0x7f140000 is 2132017152; adding 0x3c3, which is 963, gives 2132018115.
	 */
	public static int res7f1403c3 = 2132018115;

	public static int res7f1403c4 = 2132018116;

	public static int res7f1403c8 = 2132018120;

	public static int res7f1403c9 = 2132018121;

	public static int res7f1403cc = 2132018124;

	public static int res7f1403cd = 2132018125;

	public static int res7f1403ce = 2132018126;

	public static int res7f1403cf = 2132018127;

	public static int res7f1403d0 = 2132018128;

	public static int res7f1403d1 = 2132018129;

	public static int res7f1403d2 = 2132018130;

	public static int res7f1403d3 = 2132018131;

	public static int res7f1403d5 = 2132018133;

	public static int res7f1403d6 = 2132018134;

	public static int res7f1403d7 = 2132018135;

	public static int res7f1403de = 2132018142;

	public static int res7f1403e2 = 2132018146;

	public static int res7f1403e3 = 2132018147;

	public static int res7f1403e4 = 2132018148;

	public static int res7f1403e5 = 2132018149;

	public static int res7f1403e6 = 2132018150;

	public static int res7f1403e7 = 2132018151;

	public static int res7f1403e8 = 2132018152;

	public static int res7f1403e9 = 2132018153;

	public static int res7f140419 = 2132018201;

	public static int res7f1404eb = 2132018411;

	/**
	 * 0x07d is 125, giving 2132017277, the smallest value here, declared right after the largest,
	 * 0x4eb or 2132018411.
	 */
	public static int res7f14007d = 2132017277;

	public static int res7f14008f = 2132017295;

	public static int res7f140090 = 2132017296;

	public static int res7f140091 = 2132017297;

	public static int res7f140095 = 2132017301;

	public static int res7f1400fd = 2132017405;

	public static int res7f14013c = 2132017468;

	public static int res7f14033c = 2132017980;

	public static int res7f140350 = 2132018000;

	public static int res7f14039e = 2132018078;

	public static int res7f14039f = 2132018079;

	public static int res7f1403a0 = 2132018080;

	public static int res7f1403a1 = 2132018081;

	public static int res7f1403a2 = 2132018082;

	public static int res7f1403a8 = 2132018088;

	public static int res7f1403a9 = 2132018089;

	public static int res7f1403aa = 2132018090;

	public static int res7f1403ac = 2132018092;

	public static int res7f1403ad = 2132018093;

	public static int res7f1403ae = 2132018094;

	public static int res7f1403b1 = 2132018097;

	public static int res7f1403b6 = 2132018102;

	public static int res7f1403bf = 2132018111;

	public static int res7f1403c0 = 2132018112;

	public static int res7f1403c1 = 2132018113;

	/**
	 * 0x3c2 is 962, giving 2132018114, exactly one below the first field's 2132018115.
	 */
	public static int res7f1403c2 = 2132018114;

}
