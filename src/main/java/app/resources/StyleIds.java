/*
 * Holds IDs as public static int fields under upper half 0x7f04, each named res plus its value in
 * hexadecimal. The first few declarations alternate between values near 0x200 and near 0x5b0, then
 * a rising run from 0x2b4 to 0x3c9 follows. From the field 0x036 on, declarations alternate
 * between a low run ending at 0x1e5 and a high run ending at 0x583, so neighbors in the source are
 * rarely neighbors in value.
 */
package app.resources;

public final class StyleIds {

	/**
	 * 0x7f040000 is 2130968576; adding 0x1e7, which is 487, gives 2130969063.
	 */
	public static int res7f0401e7 = 2130969063;

	public static int res7f0405b3 = 2130970035;

	public static int res7f04020f = 2130969103;

	public static int res7f0405b8 = 2130970040;

	public static int res7f040238 = 2130969144;

	/**
	 * 0x5d2 is 1490, giving 2130970066, the highest value in the class, though it is declared near
	 * the top.
	 */
	public static int res7f0405d2 = 2130970066;

	public static int res7f0402b4 = 2130969268;

	public static int res7f0402b5 = 2130969269;

	public static int res7f040336 = 2130969398;

	public static int res7f04036d = 2130969453;

	public static int res7f040372 = 2130969458;

	public static int res7f040373 = 2130969459;

	public static int res7f040380 = 2130969472;

	public static int res7f040381 = 2130969473;

	public static int res7f040386 = 2130969478;

	public static int res7f040388 = 2130969480;

	public static int res7f04038b = 2130969483;

	public static int res7f040396 = 2130969494;

	public static int res7f040397 = 2130969495;

	public static int res7f040398 = 2130969496;

	public static int res7f0403bb = 2130969531;

	public static int res7f0403be = 2130969534;

	public static int res7f0403bf = 2130969535;

	public static int res7f0403c1 = 2130969537;

	public static int res7f0403c2 = 2130969538;

	public static int res7f0403c3 = 2130969539;

	public static int res7f0403c4 = 2130969540;

	public static int res7f0403c5 = 2130969541;

	public static int res7f0403c9 = 2130969545;

	/**
	 * 0x036 is 54, giving 2130968630, the smallest value here, declared after twenty-nine larger
	 * ones.
	 */
	public static int res7f040036 = 2130968630;

	public static int res7f0403ca = 2130969546;

	public static int res7f040044 = 2130968644;

	public static int res7f0403cb = 2130969547;

	public static int res7f04004f = 2130968655;

	public static int res7f0403cd = 2130969549;

	public static int res7f04006b = 2130968683;

	public static int res7f0403ce = 2130969550;

	public static int res7f040090 = 2130968720;

	public static int res7f0403d0 = 2130969552;

	public static int res7f040091 = 2130968721;

	public static int res7f0403d1 = 2130969553;

	public static int res7f040093 = 2130968723;

	public static int res7f0403db = 2130969563;

	public static int res7f0400d9 = 2130968793;

	public static int res7f0403ed = 2130969581;

	public static int res7f0400e8 = 2130968808;

	public static int res7f040438 = 2130969656;

	public static int res7f0400f7 = 2130968823;

	public static int res7f0404bd = 2130969789;

	public static int res7f0400fb = 2130968827;

	public static int res7f0404be = 2130969790;

	public static int res7f04011a = 2130968858;

	public static int res7f0404bf = 2130969791;

	public static int res7f040120 = 2130968864;

	public static int res7f0404c0 = 2130969792;

	public static int res7f040121 = 2130968865;

	/**
	 * 0x4fd through 0x503 are consecutive in value, 2130969853 to 2130969859, but each is
	 * separated in the source by a field from the low run.
	 */
	public static int res7f0404fd = 2130969853;

	public static int res7f040123 = 2130968867;

	public static int res7f0404fe = 2130969854;

	public static int res7f040125 = 2130968869;

	public static int res7f0404ff = 2130969855;

	public static int res7f040133 = 2130968883;

	public static int res7f040500 = 2130969856;

	public static int res7f040135 = 2130968885;

	public static int res7f040501 = 2130969857;

	public static int res7f04013c = 2130968892;

	public static int res7f040502 = 2130969858;

	public static int res7f040143 = 2130968899;

	public static int res7f040503 = 2130969859;

	public static int res7f04014a = 2130968906;

	public static int res7f040539 = 2130969913;

	public static int res7f04014c = 2130968908;

	public static int res7f040548 = 2130969928;

	public static int res7f0401e1 = 2130969057;

	public static int res7f04055a = 2130969946;

	public static int res7f0401e3 = 2130969059;

	public static int res7f040567 = 2130969959;

	public static int res7f0401e4 = 2130969060;

	public static int res7f040578 = 2130969976;

	public static int res7f0401e5 = 2130969061;

	/**
	 * The last field, 0x583 = 1411, holds 2130969987, lower than 0x5d2 declared near the top.
	 */
	public static int res7f040583 = 2130969987;

}
