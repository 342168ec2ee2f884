/*
 * Keeps a car count answer that increment and decrement step up and down, and mirrors it as text
 * in countText for the layout. On submit, it writes the count into the order draft, along with the
 * errorMessage3 value as car notes, and then navigates up.
 */
package com.lorvinix.valbenex.ui.order.addon

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.generated.DimenIds
import app.listitems.NumberQuestion
import app.navigation.event.NavEvent
import app.order.draft.ValbenexOrderDraft
import com.valbenex.common.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ValbenexAddOnCarCountViewModel @Inject constructor(private val context: Application) :
    BaseViewModel() {

    val carCount = NumberQuestion(
        1,
        1,
        3,
        context.getString(DimenIds.carCountQuestion)
    )
    /**
     * countText does not follow carCount by itself, so every change to carCount must be followed
     * by updateCountText, as increment and decrement do.
     */
    val countText = MutableLiveData(carCount.number.toString())
    val errorMessage3 = MutableLiveData<String?>(null)

    fun submitToQuote(plowzquote: ValbenexOrderDraft) {
        plowzquote.setWhiteGloveCarCount(carCount.number)
        plowzquote.setWhiteGloveCarNotes(errorMessage3.value)
        // Posted after both setters, so the draft already holds the count when navigation goes up.
        postCommand(NavEvent.Up)
    }

    fun increment() {
        carCount.increment()
        updateCountText()
    }
    fun decrement() {
        carCount.decrement()
        updateCountText()
    }
    fun updateCountText() {
        countText.value = carCount.number.toString()
    }
}
