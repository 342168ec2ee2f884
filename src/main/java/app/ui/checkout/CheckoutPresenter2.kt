/*
 * Drives a multi-step checkout screen by sending commands to the attached CheckoutView held by
 * DisposableValueHolder. Each view call goes through `value?`, so nothing happens while no view is
 * attached. restore, onNext and the success path of submit all end in showStep. showStep swaps the
 * fragment, updates the page and step indicators and sets the button label for the current step.
 * submit ties an observable from the view to progress display and adds its subscription to
 * disposables.
 */
package app.ui.checkout

import androidx.fragment.app.Fragment
import app.di.factory.DisposableValueHolder
import app.generated.AttrIds
import app.media2.addTo
import app.prefs.UserPrefs
import com.valbenex.app.error.PMException
import firewood.order.BookingStep
import firewood.order.FirewoodOrderFlow
import ui2.CheckoutView
import javax.inject.Inject

class CheckoutPresenter2 @Inject constructor(private val preferences: UserPrefs) : DisposableValueHolder<CheckoutView?>() {
  /**
   * With forward true the enter/exit animations are used, otherwise the pop animations; both move
   * to the fragment passed in.
   */
  private fun showStep(fireWoodData: FirewoodOrderFlow, next: Fragment, forward: Boolean){
    if(forward) value?.replaceFragment(next,
      AttrIds.enterAnim,
      AttrIds.exitAnim)
    else value?.replaceFragment(next,
      AttrIds.popEnterAnim,
      AttrIds.popExitAnim)

    // The page count is the last step index and the step label is one-based, e.g. 4 steps at
    // currentIndex 0 give showPage(3) and setStep(1).
    value?.showPage(fireWoodData.steps.size-1)
    value?.setStep(fireWoodData.currentIndex+1)

    // The order summary step gets the "PLACE ORDER" label, SUCCESS only sets loading false, and
    // any other step gets "NEXT".
    when(fireWoodData.currentStep){
      BookingStep.ORDER_SUMMURY ->{

        value?.setLoading(true)
        value?.showMessage("PLACE ORDER")

      }
      BookingStep.SUCCESS -> {
        value?.setLoading(false)
      }
      else ->{
        value?.setLoading(true)
        value?.showMessage("NEXT")
      }
    }
  }

  fun onNext(fireWoodData: FirewoodOrderFlow) {

      // On ADDRESS or SUCCESS the view handles it as back, without calling showStep.
      if (fireWoodData.currentStep == BookingStep.ADDRESS || fireWoodData.currentStep == BookingStep.SUCCESS)
      value?.onBack()
      else showStep(fireWoodData, fireWoodData.previousFragment(), forward = true)

  }

  /**
   * Nothing is subscribed when no view is attached or observeSuccess returns null, because the
   * whole chain is null-safe.
   */
  fun submit(fireWoodData: FirewoodOrderFlow) {

    value?.observeSuccess()
      ?.doOnSubscribe {
        if(fireWoodData.currentStep == BookingStep.ORDER_SUMMURY)
          this@CheckoutPresenter2.value?.showProgress()
         else
          this@CheckoutPresenter2.value?.observeState()
      }
      ?.doFinally {
        value?.hideProgress5()
        value?.hideProgress()
      }?.subscribe( {

        // Only a true emission advances the flow; false or null leaves the current step on screen.
        if (it == true) {
          showStep(fireWoodData, fireWoodData.nextFragment(), false)
        }
      }, { e ->

        if(e is PMException && e.errorCode == 4059){
          fireWoodData.referralCode = e.userMessage
          showStep(fireWoodData, fireWoodData.nextFragment(), false)
          return@subscribe
        }
        value?.showThrowable(e)
      })?.addTo(disposables)

  }

  fun restore(fireWoodData: FirewoodOrderFlow){
    // hasSavedCard is set before buildSteps and showStep run, and it is true only when the stored
    // profileText is not empty.
    fireWoodData.hasSavedCard = preferences.profileText.isNotEmpty()
    fireWoodData.buildSteps()
    showStep(fireWoodData, fireWoodData.nextFragment(), false)
  }

}
