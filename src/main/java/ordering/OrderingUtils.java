/*
 * Static wrappers that forward to Kotlin's ComparisonsKt, giving Java callers compareBy,
 * compareValues, naturalOrder and vararg min and max.
 */
package ordering;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

import java.util.Comparator;

public final class OrderingUtils {

    public static Comparator compoundComparator(
        Function1... comparators) {
        // The functions are applied in order, and the first non-equal result decides the
        // comparison.
        return ComparisonsKt.compareBy(comparators);
    }

    public static int compareNatural(Comparable left, Comparable right) {
        // Null sorts before any non-null value, and two nulls compare as equal.
        return ComparisonsKt.compareValues(left, right);
    }

    public static Comparator naturalOrder() {
        return ComparisonsKt.naturalOrder();
    }

    public static float minFloat(float a, float... value) {
        return ComparisonsKt.minOf(a, value);
    }

    public static int maxInt(int a, int... value) {
        return ComparisonsKt.maxOf(a, value);
    }

    public static Comparable maxComparable(Comparable a, Comparable b) {
        return ComparisonsKt.maxOf(a, b);
    }

    public static float maxFloat(float a, float... value) {
        return ComparisonsKt.maxOf(a, value);
    }
}
