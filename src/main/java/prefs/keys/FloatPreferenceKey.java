/*
 * Key whose stored value type is fixed to Float through Float.class.
 */
package prefs.keys;

public abstract class FloatPreferenceKey<T> extends PreferenceKey<T, Float> {
    public FloatPreferenceKey(String name) {
        super(Float.class, name);
    }
}
