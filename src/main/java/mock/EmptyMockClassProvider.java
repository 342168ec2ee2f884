/*
 * Supplies the shared immutable empty list from Collections, so callers cannot add classes to it.
 */
package mock;

import java.util.Collections;
import java.util.List;

public final class EmptyMockClassProvider implements MockClassProvider {
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }
}
