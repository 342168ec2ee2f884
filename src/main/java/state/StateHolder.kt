/*
 * Exposes sign-up state and lets callers set the current verification step.
 */
package state

import signup.SignUpState
import signup.VerificationStep

interface StateHolder {
    val state: SignUpState
    fun setStatus(stage: VerificationStep)
}
