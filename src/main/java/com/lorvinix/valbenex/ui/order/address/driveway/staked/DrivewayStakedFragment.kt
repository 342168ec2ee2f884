/*
 * Shows a card that switches between a help image and its text content, animating each switch with
 * a Material container transform, and logs a staked-driveway analytics event once the view is
 * created. Tapping the image reveals the content and tapping the content brings the image back, so
 * after any switch only one of the two is visible. The view model is scoped to the host activity,
 * so it is shared with any other fragment there that asks for the same type.
 */
package com.lorvinix.valbenex.ui.order.address.driveway.staked

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionManager
import app.listitems.ServiceDetailsFooterData
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.CardImageBinding
import javax.inject.Inject
import jobflow.BaseFragment
import app.jobflow.directions.DrivewayStakedFragmentArgs
import com.valbenex.app.R
import app.analytics5.AnalyticsProviders
import app.analytics5.DrivewayEvents
import com.google.android.material.transition.MaterialContainerTransform as ContainerTransform

@AndroidEntryPoint(BaseFragment::class)
class DrivewayStakedFragment : Hilt_DrivewayStakedFragment<DrivewayStakedViewModel>(){

    override val bannerLayoutRes: Int = 1

    private val stakedViewModel by activityViewModels<DrivewayStakedViewModel>()

    override fun obtainViewModel() = stakedViewModel

    @Inject
    lateinit var analytics: AnalyticsProviders

    /**
     * Resolved on the first helpText call rather than at construction, because getString needs the
     * fragment attached to a context; the string is then kept for the fragment's lifetime.
     */
    private val stakedHelpText by lazy {
        getString(R.string.staked_help_text)
    }
    private val navArgs: DrivewayStakedFragmentArgs by navArgs()
    private var stakedTitle: String? = null
    private var footer: ServiceDetailsFooterData? = null


    override fun titleText(): String? = stakedTitle

    override fun helpText(): String = stakedHelpText

    override fun footerData(): ServiceDetailsFooterData? = footer

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Any exception from the event, including a null current job hitting the !! calls, is
        // swallowed: the event is skipped, and the card is still set up.
        try {
            analytics.logEvent(
                DrivewayEvents
                    .stakedEvent(
                        orderViewModel().currentJob()!!.jobType,
                        orderViewModel().currentJob()!!.requireAddressString()
                    )
            )
        } catch (e: Exception) {

        }
        val binding = CardImageBinding.inflate(layoutInflater)
        binding.apply {
            setContentView(root)
            // Each listener passes the tapped view on as the transform's start view, so the
            // animation grows out of whatever was tapped.
            binding.imageStakedHelp.setOnClickListener { v ->
                showCardContent(binding, v)
            }
            binding.cardContentStaked.setOnClickListener { v ->
                showHelpImage(binding, v)
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    private fun showCardContent(cardImageBinding: CardImageBinding, root: View) {
        // A tap while the content is already shown does nothing, so a repeated tap never starts a
        // second transition.
        if (cardImageBinding.cardContentStaked.visibility == View.VISIBLE) {
            return
        }
        val transform = ContainerTransform()
        transform.setStartView(root)
        transform.setEndView(cardImageBinding.cardContentStaked)
        transform.setScrimColor(Color.TRANSPARENT)
        transform.setFadeMode(2)
        transform.addTarget(cardImageBinding.cardContentStaked)
        // Must run before the visibility changes below, so the transition records the current
        // layout as its start state and animates the change; the cast throws ClassCastException if
        // the binding's root is not a ViewGroup.
        TransitionManager.beginDelayedTransition(
            cardImageBinding.root as ViewGroup,
            transform
        )
        cardImageBinding.cardContentStaked.visibility = View.VISIBLE
        cardImageBinding.imageStakedHelp.visibility = View.GONE
    }

    /**
     * Mirror of showCardContent: the transform runs from the tapped content card to the image, and
     * an image that is already visible makes the call a no-op.
     */
    private fun showHelpImage(cardImageBinding: CardImageBinding, root: View) {
        if (cardImageBinding.imageStakedHelp.visibility == View.VISIBLE) {
            return
        }
        val transform = ContainerTransform()
        transform.setStartView(root)
        transform.setFadeMode(2)
        transform.setEndView(cardImageBinding.imageStakedHelp)
        transform.setScrimColor(Color.TRANSPARENT)
        transform.addTarget(cardImageBinding.imageStakedHelp)
        TransitionManager.beginDelayedTransition(
            cardImageBinding.root as ViewGroup,
            transform
        )
        cardImageBinding.cardContentStaked.visibility = View.GONE
        cardImageBinding.imageStakedHelp.visibility = View.VISIBLE
    }

}
