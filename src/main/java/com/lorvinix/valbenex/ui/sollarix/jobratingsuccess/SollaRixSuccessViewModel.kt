/*
 * Holds the rating for the success screen: the fragment writes it and the layout reads it.
 */
package com.lorvinix.valbenex.ui.sollarix.jobratingsuccess

import javax.inject.Inject
import androidx.lifecycle.MutableLiveData
import com.valbenex.common.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class SollaRixSuccessViewModel  @Inject constructor() : BaseViewModel() {
    private val ratingLiveData = MutableLiveData<Int>()

    /**
     * Returns the mutable LiveData, so callers set its value directly.
     */
    fun getRating(): MutableLiveData<Int> = ratingLiveData
}
