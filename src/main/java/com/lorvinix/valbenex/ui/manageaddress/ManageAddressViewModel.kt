/*
 * A Hilt view model with no injected dependencies or state beyond what BaseViewModel supplies.
 */
package com.lorvinix.valbenex.ui.manageaddress

import com.valbenex.common.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ManageAddressViewModel @Inject constructor(

): BaseViewModel()
