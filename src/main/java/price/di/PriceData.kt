/*
 * Carries the base price shown by a price row; it may be null.
 */
package price.di

data class PriceData(
    val basePrice: Number?
)
