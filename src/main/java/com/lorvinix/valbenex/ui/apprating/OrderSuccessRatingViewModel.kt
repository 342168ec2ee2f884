package com.lorvinix.valbenex.ui.apprating

import com.valbenex.common.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Adds no state or behaviour beyond what BaseViewModel already provides.
 */
@HiltViewModel
class OrderSuccessRatingViewModel : BaseViewModel()
