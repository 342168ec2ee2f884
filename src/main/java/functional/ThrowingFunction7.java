/*
 * Generic over seven argument types and a result; declares no methods.
 */
package functional;

public interface ThrowingFunction7<T1, T2, T3, T4, T5, T6, T7, R> {
}
