package mock;

/**
 * Marks a class that provides the classes a mock setup uses (EmptyMockClassProvider).
 */
public interface MockClassProvider {
}
