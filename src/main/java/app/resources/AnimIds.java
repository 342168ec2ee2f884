/*
 * Holds three int IDs; each field name spells its value in hexadecimal.
 */
package app.resources;

public final class AnimIds {

	public static int res7f0b0002 = 2131427330;

	public static int res7f0b0034 = 2131427380;

	public static int res7f0b0040 = 2131427392;

}
