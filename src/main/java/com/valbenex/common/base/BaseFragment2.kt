/*
 * Gives subclasses a data-binding fragment that its view model drives. onCreateView inflates
 * layoutId and ties binding and three LiveData streams to the view lifecycle. Those streams carry
 * navigation commands to the NavController and messages to snackbars.
 */
package com.valbenex.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.newrelic.agent.android.instrumentation.Instrumented
import logging.Logger
import app.navigation.event.NavEvent
import snackbar.showErrorSnackbar
import snackbar.showSnackbar
import app.ui.base.BindingView

/**
 * Full-screen counterpart of BaseFragment: a plain Fragment that inflates layoutId into binding,
 * and runs the view model's navigation commands and messages.
 */
@Instrumented
abstract class BaseFragment2<V : BaseViewModel, VB : ViewDataBinding> : Fragment(), BindingView<V, VB> {

    /**
     * Set in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB

    /** The order steps' names for [binding]. */
    val viewBinding: VB get() = binding
    fun requireBinding(): VB = binding

    /**
     * Logs each command together with this fragment, then makes one NavController call for it.
     * BackTo pops down to destinationId and keeps that destination on the stack.
     */
    private fun handleNavigation(command: NavEvent) {
        Logger.tag("Navigation").log("Navigation Command :: $command :: ${this@BaseFragment2}")
        when (command) {
            is NavEvent.Up -> findNavController().navigateUp()
            is NavEvent.NavigateTo -> findNavController().navigate(
                command.destinationId,
                command.bundle
            )
            is NavEvent.BackTo -> findNavController().popBackStack(command.destinationId, false)
            is NavEvent.NavigateDirections -> {
                if (command.extras == null) {
                    findNavController().navigate(command.direction)
                } else {
                    findNavController().navigate(
                        command.direction, command.extras
                    )
                }
            }
        }
    }

    /** Shows [title] as the host activity's title. */
    fun setScreenTitle(title: CharSequence?) {
        // activity is null once the fragment is detached, and the assignment is then skipped.
        activity?.title = title
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to container
        // itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // The view lifecycle stops binding updates once the view is destroyed, even while the
        // fragment itself lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        lifecycle.addObserver(viewModel)
        // Observers on viewLifecycleOwner go away with the view, so a recreated view subscribes
        // once rather than twice.
        viewModel.commands.observe(viewLifecycleOwner) { handleNavigation(it) }
        viewModel.messages.observe(viewLifecycleOwner) { requireView().showSnackbar(it) }
        viewModel.progressMessages.observe(viewLifecycleOwner) { requireView().showErrorSnackbar(it) }
        return binding.root
    }
}
