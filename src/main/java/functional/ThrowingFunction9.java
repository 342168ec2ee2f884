/*
 * Generic over nine argument types and a result; declares no methods.
 */
package functional;

public interface ThrowingFunction9<T1, T2, T3, T4, T5, T6, T7, T8, T9, R> {
}
