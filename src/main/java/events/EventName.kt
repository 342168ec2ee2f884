/*
 * An open base type that carries a single event name string.
 */
package events

open class EventName(val eventName : String)
