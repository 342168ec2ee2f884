/*
 * Builds the profile option list from stored user preferences and decides what each tapped item
 * does. The fragment calls loadItems, observes items, navEvents and loading, and passes clicks
 * back to onItemClick. Most options post navigation commands through postCommand, while those
 * needing activity-level work set navEvents for the fragment to handle. Logout can only be reached
 * through the callback attached to the LogoutItem, which runs the repository logout flow and
 * reports progress through loading and messages.
 */
package com.lorvinix.valbenex.ui.myprofile

import android.app.Application
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.FragmentNavigatorExtras
import app.analytics3.EventName
import app.analytics3.PlainEvent
import app.navigation.event.NavEvent
import app.payments.repo.UserRepository
import app.prefs.UserPrefs
import com.valbenex.common.base.BaseViewModel
import com.valbenex.common.base.LiveData2
import com.valbenex.common.base.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import events.EventBus
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import io.branch.referral.Branch
import io.intercom.android.sdk.Intercom
import javax.inject.Inject
import kotlinx.coroutines.launch
import profile.LogoutItem
import profile.ProfileOption
import profile.ProfileOptionItem
import profile.UserInfoItem
import com.valbenex.app.R

@HiltViewModel
class MyProfileViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val valbenexPreferences: UserPrefs,
    private val app: Application,
) : BaseViewModel() {

    /**
     * Option rows in display order, set only by loadItems.
     */
    val items = MutableLiveData<List<AbstractFlexibleItem<*>>>()

    /**
     * Sections the fragment handles itself: First after logout, Second for address management,
     * Third for the card list.
     */
    val navEvents = LiveData2<ProfileSection>()

    val loading2 = MutableLiveData<Boolean>()

    private fun onLogoutClick() {
        // Collection runs in viewModelScope, so it stops when the view model is cleared.
        viewModelScope.launch {
            userRepository.logout()
                .collect {
                    when (it.status) {
                        // The Intercom and Branch sessions are logged out before navEvents sends
                        // the fragment to onboarding. loading is not reset here because the
                        // fragment then finishes its activities.
                        Resource.Status.SUCCESS -> {
                            Intercom.client().logout()
                            Branch.getInstance().logout()
                            EventBus.publish(PlainEvent(EventName.EVENT_LOGOUT))
                            navEvents.value = ProfileSection.ProfileSectionFirst
                        }
                        // Hides the loading sheet and hands the error message to messages for
                        // display.
                        Resource.Status.ERROR -> {
                            loading.value = false
                            messages.value = it.message
                        }
                        Resource.Status.LOADING -> {
                            loading.value = true
                        }
                        else -> {

                        }
                    }
                }
        }
    }

    /**
     * view is the clicked row. If item is null or of another type, neither branch matches and the
     * click does nothing.
     */
    fun onItemClick(view: View, item: AbstractFlexibleItem<*>?) {
        if (item is UserInfoItem) {
            // Pairs the row's profile icon with its own transitionName as a shared element, so the
            // icon can animate into the first destination.
            val extras = FragmentNavigatorExtras(
                (view.findViewById<ImageView>(R.id.icon_profile) to (view.findViewById<ImageView>(
                    R.id.icon_profile
                ).transitionName))
            )
            val directions = ProfileDirections.toFirstDestination()
            postCommand(NavEvent.NavigateDirections(directions, extras))
        } else if (item is ProfileOptionItem) {
            // Options without a case here, such as any handled elsewhere, fall into the empty else
            // and do nothing.
            when (item.profileOption) {
                ProfileOption.CHANGE_PASSWORD -> {
                    val directions = ProfileDirections.toSecondDestination()
                    postCommand(NavEvent.NavigateDirections(directions))
                }
                ProfileOption.UPDATE_PAYMENT -> {
                    navEvents.value = ProfileSection.ProfileSectionThird
                }
                ProfileOption.MANAGE_ADDRESS -> {
                    navEvents.value = ProfileSection.ProfileSectionSecond
                }
                ProfileOption.CONTACT_SUPPORT -> {
                // Opens the support messenger directly, with no navigation event.
                Intercom.client().displayMessenger()
                }
                ProfileOption.RATE_THIS_APP -> {
                    val directions = ProfileDirections.toThirdDestination()
                    postCommand(NavEvent.NavigateDirections(directions))
                }
                ProfileOption.FAQ -> {
                    // Both the URL and the title come from string resources, and the FAQ page
                    // opens in the in-app web view destination.
                    val faqUrl = app.getString(R.string.url_faq)
                    val faqTitle = app.getString(R.string.text_faq)
                    val directions = ProfileDirections.toWebView(faqUrl, faqTitle)
                    postCommand(NavEvent.NavigateDirections(directions))
                }
                ProfileOption.DELETE_ACCOUNT -> {
                    // The page address embeds the stored customer id and refresh token read at
                    // click time, so the values current at the moment of the click are used.
                    val deleteAccountUrl =
                        "https://order.company.example/delete-account/consumer/${valbenexPreferences.customerId}/token/${valbenexPreferences.refreshToken}"

                    val deleteAccountTitle = app.getString(R.string.delete_account)
                    val directions = ProfileDirections.toWebView(deleteAccountUrl, deleteAccountTitle)
                    postCommand(NavEvent.NavigateDirections(directions))
                }
                else -> {

                }
            }
        }
    }

    /**
     * Does nothing when no profile is stored, which leaves items unset and the list empty. The
     * user header comes first and logout last. For example, hasPassword null or false gives 8
     * rows, and true gives 9.
     */
    fun loadItems() {
        valbenexPreferences.profile?.let { userInfo ->
            val data = ArrayList<AbstractFlexibleItem<*>>()
            data.add(UserInfoItem(userInfo))
            data.add(ProfileOptionItem(ProfileOption.MANAGE_ADDRESS))
            data.add(ProfileOptionItem(ProfileOption.UPDATE_PAYMENT))
            // hasPassword is nullable, and null is treated the same as false.
            if(userInfo.hasPassword == true) {
                data.add(ProfileOptionItem(ProfileOption.CHANGE_PASSWORD))
            }
            data.add(ProfileOptionItem(ProfileOption.RATE_THIS_APP))
            data.add(ProfileOptionItem(ProfileOption.CONTACT_SUPPORT))
            data.add(ProfileOptionItem(ProfileOption.FAQ))
            data.add(ProfileOptionItem(ProfileOption.DELETE_ACCOUNT))
            // The lambda captures this view model, so tapping the logout row runs onLogoutClick.
            data.add(LogoutItem { onLogoutClick() })
            // Assigned with value rather than postValue, so loadItems must run on the main thread.
            items.value = data
        }
    }
}
