/*
 * Keeps no state of its own: each call writes the narrow answer straight into the passed order
 * draft's isConfirmed flag, which later screens read.
 */
package com.lorvinix.valbenex.ui.order.address.driveway.widthandlength.narrowbottomsheet

import javax.inject.Inject
import com.valbenex.common.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import app.order.draft.OrderDraft

@HiltViewModel
class NarrowBottomSheetViewModel  @Inject constructor() :
        BaseViewModel() {

    fun markNotNarrow(jobQuote: OrderDraft) {
        jobQuote.isConfirmed = false
    }

    fun markNarrow(jobQuote: OrderDraft) {
        jobQuote.isConfirmed = true
    }
}
