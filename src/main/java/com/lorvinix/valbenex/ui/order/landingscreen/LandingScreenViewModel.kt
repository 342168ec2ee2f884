/*
 * Holds landing page content for a job type as bindable fields. loadContent fetches the content in
 * viewModelScope, copies its texts into LiveData, and wraps its included entries and link entries
 * into observable lists.
 */
package com.lorvinix.valbenex.ui.order.landingscreen

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.landing.LandingPageContentLoader
import landing.page.LandingPageFlexItem
import landing.page.LandingPageLinkItem
import com.valbenex.common.base.BaseViewModel
import com.valbenex.common.base.JobType
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class LandingScreenViewModel @Inject constructor(private val getLandingPageContent: LandingPageContentLoader) : BaseViewModel() {
    val title = MutableLiveData<String>()
    val subtitle = MutableLiveData<String>()
    val primaryLabel = MutableLiveData<String>()
    val badgeCount = MutableLiveData<Int>()
    val footerText = MutableLiveData<String>()
    val items = ObservableArrayList<LandingPageFlexItem>()
    val extras = ObservableArrayList<LandingPageLinkItem>()

    fun loadContent(jobType: JobType) {
        viewModelScope.launch {
            // A null result returns early, leaving the earlier values and lists untouched.
            val content = getLandingPageContent.loadContent(jobType) ?: return@launch
            title.value = content.headerText
            subtitle.value = content.description
            primaryLabel.value = content.descriptionLong
            footerText.value = content.footerText
            badgeCount.value = content.headerImageResId
            // Clearing before adding makes a repeated load replace the list rather than append to
            // it, so each list ends with one wrapper per source entry.
            items.clear()
            items.addAll(content.includes.map { LandingPageFlexItem(it) })
            extras.clear()
            extras.addAll(content.linkItems.map { LandingPageLinkItem(it) })
        }
    }
}
