package order

/**
 * Marker for a screen that hosts a service flow's fragments. Fragments and presenters hold it as
 * their communicator and find the concrete contract (ScreenContract, ServiceScreen, ...) by type.
 */
interface BaseView
