/*
 * Turns the Unit result of an address update into true.
 */
package app.funnel

object UnitToTrueFunction : Function1<Unit, Boolean> {
        override fun invoke(it: Unit): Boolean { return true }
    }
