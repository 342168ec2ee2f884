/*
 * A callback that receives one event of type T per delivery.
 */
package events

interface EventListener<T> {
    fun onEvent(event: T)
}
