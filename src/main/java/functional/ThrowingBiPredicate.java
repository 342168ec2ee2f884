/*
 * A two-argument test whose result may come with a thrown checked Exception.
 */
package functional;

public interface ThrowingBiPredicate<T1, T2> {
    boolean test(T1 t1, T2 t2) throws Exception;
}
