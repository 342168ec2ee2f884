/*
 * Hosts onboarding by giving the HiltOnBoardingActivity base the activity_on_boarding layout id
 * and an OnBoardingViewModel from viewModels(); onCreate only defers to the base.
 */
package com.lorvinix.valbenex.ui.onboarding

import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import app.generated.MixedIds

class OnBoardingActivity(
    @LayoutRes override val layoutId: Int = MixedIds.activity_on_boarding,
) : HiltOnBoardingActivity<OnBoardingViewModel, ViewDataBinding>() {
    override val viewModel: OnBoardingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?): Unit = super.onCreate(savedInstanceState)
}
