/*
 * Holds sixty-nine IDs as public static int fields in the 0x7f0a range, each named res plus its
 * value in hexadecimal. The top byte 0x7f leaves the int sign bit clear, so each value is
 * positive: the largest, 0x7f0a07a2, is 2131363746, below the int maximum of 2147483647.
 */
package app.resources;

public final class ViewIds {

	/**
	 * 0x7f0a0000 is 2131361792; adding 0x435, which is 1077, gives 2131362869.
	 */
	public static int res7f0a0435 = 2131362869;

	public static int res7f0a0436 = 2131362870;

	public static int res7f0a044a = 2131362890;

	public static int res7f0a044c = 2131362892;

	public static int res7f0a044d = 2131362893;

	public static int res7f0a044e = 2131362894;

	public static int res7f0a044f = 2131362895;

	public static int res7f0a0455 = 2131362901;

	public static int res7f0a0456 = 2131362902;

	public static int res7f0a0457 = 2131362903;

	public static int res7f0a0458 = 2131362904;

	public static int res7f0a0459 = 2131362905;

	public static int res7f0a045a = 2131362906;

	public static int res7f0a045d = 2131362909;

	public static int res7f0a045e = 2131362910;

	public static int res7f0a045f = 2131362911;

	public static int res7f0a0460 = 2131362912;

	public static int res7f0a0461 = 2131362913;

	public static int res7f0a0464 = 2131362916;

	public static int res7f0a0466 = 2131362918;

	public static int res7f0a0467 = 2131362919;

	public static int res7f0a046a = 2131362922;

	public static int res7f0a047c = 2131362940;

	public static int res7f0a047d = 2131362941;

	public static int res7f0a047e = 2131362942;

	public static int res7f0a047f = 2131362943;

	/**
	 * From 0x161 on, declarations alternate between a low run (0x161 up to 0x434) and a high run
	 * (0x480 up to 0x7a2), so source order is not value order.
	 */
	public static int res7f0a0161 = 2131362145;

	public static int res7f0a0480 = 2131362944;

	public static int res7f0a019e = 2131362206;

	public static int res7f0a0481 = 2131362945;

	public static int res7f0a01b7 = 2131362231;

	public static int res7f0a0593 = 2131363219;

	public static int res7f0a01db = 2131362267;

	public static int res7f0a05cd = 2131363277;

	public static int res7f0a01f3 = 2131362291;

	public static int res7f0a05ff = 2131363327;

	public static int res7f0a022a = 2131362346;

	public static int res7f0a0600 = 2131363328;

	public static int res7f0a022c = 2131362348;

	public static int res7f0a0721 = 2131363617;

	public static int res7f0a022d = 2131362349;

	public static int res7f0a0722 = 2131363618;

	public static int res7f0a0313 = 2131362579;

	public static int res7f0a0728 = 2131363624;

	public static int res7f0a0347 = 2131362631;

	public static int res7f0a0729 = 2131363625;

	public static int res7f0a039b = 2131362715;

	public static int res7f0a072a = 2131363626;

	public static int res7f0a0425 = 2131362853;

	public static int res7f0a072b = 2131363627;

	public static int res7f0a0426 = 2131362854;

	public static int res7f0a072c = 2131363628;

	public static int res7f0a0427 = 2131362855;

	public static int res7f0a072d = 2131363629;

	public static int res7f0a0428 = 2131362856;

	public static int res7f0a0768 = 2131363688;

	public static int res7f0a0429 = 2131362857;

	public static int res7f0a0790 = 2131363728;

	public static int res7f0a042a = 2131362858;

	/**
	 * 0x7a2 is 1954, giving 2131363746, the highest value, and it ends the high run.
	 */
	public static int res7f0a07a2 = 2131363746;

	/**
	 * Only the low run continues from here, 0x42b through 0x434, with 0x432 absent.
	 */
	public static int res7f0a042b = 2131362859;

	public static int res7f0a042c = 2131362860;

	public static int res7f0a042d = 2131362861;

	public static int res7f0a042e = 2131362862;

	public static int res7f0a042f = 2131362863;

	public static int res7f0a0430 = 2131362864;

	public static int res7f0a0431 = 2131362865;

	public static int res7f0a0433 = 2131362867;

	/**
	 * 0x434 is 1076, giving 2131362868, one below the first field's 2131362869.
	 */
	public static int res7f0a0434 = 2131362868;

}
