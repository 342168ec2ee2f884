/*
 * Mutable holder for sign-up inputs; every field starts null until the flow sets it.
 */
package signup

class SignUpState
{
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    var mode: SignUpMode? = null
    var countryCode: String? = null
    var phoneNumber: String? = null
    var onboardToken: String? = null
}
