/*
 * Predicate that maps any AddressInput to true, ignoring its contents.
 */
package app.funnel.sprinkler

import quote.AddressInput

object JobNotesAlwaysTrueFilter : (AddressInput)->Boolean{
    override fun invoke(input: AddressInput): Boolean {
        return true
    }

}
