/*
 * Empty Hilt view model with no state or methods, used by the jobs tab pager screen.
 */
package com.lorvinix.valbenex.ui.jobs

import javax.inject.Inject
import com.valbenex.common.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class MyJobViewModel  @Inject constructor() : BaseViewModel() {

}
