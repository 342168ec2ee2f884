/*
 * Abstract with a private constructor, so Utils itself is never instantiated.
 */
package app.state

abstract class Utils private constructor()
