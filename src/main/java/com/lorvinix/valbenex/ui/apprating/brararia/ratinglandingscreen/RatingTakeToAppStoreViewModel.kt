/*
 * Declares an empty Hilt view model with no state, giving the take-to-app-store fragment its
 * ViewModel type.
 */
package com.lorvinix.valbenex.ui.apprating.brararia.ratinglandingscreen

import com.valbenex.common.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
internal class RatingTakeToAppStoreViewModel
@Inject constructor() : BaseViewModel()
