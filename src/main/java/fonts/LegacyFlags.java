/*
 * isEnabled always returns false, because the private flag is never assigned here.
 */
package fonts;

@Deprecated
public class LegacyFlags {
    private static boolean enabled = false;

    public static boolean isEnabled() {
        return enabled;
    }
}
