/*
 * A Hilt-injected view model with no dependencies and nothing added to BaseViewModel.
 */
package com.lorvinix.valbenex.ui.apprating

import javax.inject.Inject
import com.valbenex.common.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class OrderSuccessRatingViewModel  @Inject constructor() : BaseViewModel()
