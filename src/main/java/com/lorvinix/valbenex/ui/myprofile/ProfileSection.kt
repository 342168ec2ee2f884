/*
 * Defines a closed set of three singleton profile sections, usable in exhaustive when checks.
 */
package com.lorvinix.valbenex.ui.myprofile

sealed class ProfileSection {

    object ProfileSectionFirst : ProfileSection()
    object ProfileSectionSecond : ProfileSection()
    object ProfileSectionThird : ProfileSection()
}
