/*
 * Hilt-injectable view model that adds nothing to BaseViewModel.
 */
package com.lorvinix.valbenex.ui.onboarding

import com.valbenex.common.base.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class OnBoardingViewModel @Inject constructor() : BaseViewModel()
