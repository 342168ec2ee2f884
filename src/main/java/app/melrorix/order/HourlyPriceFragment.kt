package app.melrorix.order

/**
 * Price step of the Melrorix request flow (RequestStep.PRICE in MelrorixRequest). Its members are
 * injected through HiltFragmentBaseN1; CheckoutActivity shows the "first_price" banner over it
 * while no price message is set.
 */
class HourlyPriceFragment : HiltFragmentBaseN1()
