package com.lorvinix.valbenex.ui.apprating.brararia.thanksforfeedback

import com.valbenex.common.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel

/**
 * Holds no state; it gives the fragment a Hilt-provided instance for getViewModel.
 */
@HiltViewModel
class ThanksForFeedbackViewModel : BaseViewModel()
