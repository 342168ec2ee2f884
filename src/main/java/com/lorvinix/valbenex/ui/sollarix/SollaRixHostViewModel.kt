/*
 * Hilt view model with no dependencies or state, serving as the rating activity's host view model.
 */
package com.lorvinix.valbenex.ui.sollarix

import com.valbenex.common.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SollaRixHostViewModel @Inject constructor(
) : BaseViewModel()
