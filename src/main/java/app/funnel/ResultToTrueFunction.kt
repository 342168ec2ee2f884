/*
 * Ignores the AddressInput and returns true, turning a quote response into success.
 */
package app.funnel

import quote.AddressInput

object ResultToTrueFunction : Function1<AddressInput, Boolean> {
        override fun invoke(it: AddressInput): Boolean { return true }
    }
