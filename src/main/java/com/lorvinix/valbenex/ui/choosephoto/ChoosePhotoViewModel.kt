/*
 * Backs the photo chooser sheet with an injectable view model that holds no state of its own.
 */
package com.lorvinix.valbenex.ui.choosephoto

import com.valbenex.common.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ChoosePhotoViewModel @Inject constructor() : BaseViewModel() {}
