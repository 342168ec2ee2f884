/*
 * Generic over three argument types and a result; declares no methods.
 */
package functional;

public interface ThrowingFunction3<T1, T2, T3, R> {
}
