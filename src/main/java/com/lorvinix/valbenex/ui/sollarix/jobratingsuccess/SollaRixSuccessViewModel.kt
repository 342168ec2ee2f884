package com.lorvinix.valbenex.ui.sollarix.jobratingsuccess

import androidx.lifecycle.MutableLiveData
import com.valbenex.common.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class SollaRixSuccessViewModel : BaseViewModel() {
    /**
     * Exposed as mutable so the fragment can write the nav-arg rating in.
     */
    private val ratingLiveData = MutableLiveData<Int>()

    fun getRating(): MutableLiveData<Int> = ratingLiveData
}
