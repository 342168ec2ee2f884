/*
 * A consumer whose accept may throw any checked Exception.
 */
package functional;

public interface ThrowingConsumer<T> {
    void accept(T t) throws Exception;
}
