/*
 * Shows a non-cancelable dialog with an optional message and an animation loaded by its asset
 * name, and dismisses itself when that animation ends.
 */
package com.valbenex.app.invite.view

import android.animation.Animator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.Window

import androidx.appcompat.app.AppCompatDialog

import app.binding2.LoadingBinding

class InviteSentDialog(
    context: Context,
    themeResId: Int,
    private val messageText: String,
    private val resource: String
) : AppCompatDialog(context, themeResId) {

    private val binding = LoadingBinding.inflate(LayoutInflater.from(context))

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(binding.root)
    }


    /**
     * The message text is set after super.show, and an empty message is hidden so only the
     * animation shows. With cancelable set to false, back presses and outside taps do not close
     * the dialog.
     */
    override fun show() {
        setCancelable(false)
        super.show()
        binding.messageText.text = messageText

        if (messageText.isNullOrEmpty())
            binding.messageText.visibility = View.GONE

        binding.animationView.setAnimation(resource)
        binding.animationView.playAnimation()
        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                dismiss()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

        })
    }

}
