/*
 * Names a stored preference and records the class of its stored value type V.
 */
package prefs.keys;

public abstract class PreferenceKey<T, V> {

    private final String name;
    private final Class<V> valueType;

    public PreferenceKey(Class<V> type, String name) {
        this.name = name;
        this.valueType = type;
    }

    public String getName() {
        return name;
    }
}
