/*
 * An empty Hilt-injected view model that takes all its behaviour from BaseViewModel.
 */
package com.lorvinix.valbenex.ui.jobs.managerecurring

import javax.inject.Inject
import com.valbenex.common.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class ManageRecurringContainerViewModel  @Inject constructor() : BaseViewModel()
