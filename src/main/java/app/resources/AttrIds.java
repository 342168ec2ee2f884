/*
 * Holds four consecutive int IDs; each name spells its value in hexadecimal.
 */
package app.resources;

public final class AttrIds {

	public static int res7f01002b = 2130772011;

	public static int res7f01002c = 2130772012;

	public static int res7f01002d = 2130772013;

	public static int res7f01002e = 2130772014;

}
