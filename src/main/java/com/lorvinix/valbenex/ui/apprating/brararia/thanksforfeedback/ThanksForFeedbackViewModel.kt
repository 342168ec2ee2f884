/*
 * Declares an empty Hilt-injected ViewModel that adds nothing to BaseViewModel, for
 * ThanksForFeedbackFragment.
 */
package com.lorvinix.valbenex.ui.apprating.brararia.thanksforfeedback

import javax.inject.Inject
import com.valbenex.common.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class ThanksForFeedbackViewModel  @Inject constructor() : BaseViewModel()
