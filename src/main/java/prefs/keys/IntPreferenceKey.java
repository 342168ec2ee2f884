/*
 * Key whose stored value type is fixed to Integer through Integer.class.
 */
package prefs.keys;

public abstract class IntPreferenceKey<T> extends PreferenceKey<T, Integer> {
    public IntPreferenceKey(String name) {
        super(Integer.class, name);
    }
}
