/*
 * Base for data-binding bottom-sheet fragments. onCreateView inflates layoutId, registers the view
 * model as a lifecycle observer and subscribes to three streams: navigation commands, plain
 * messages and progress messages. The messages are shown as normal snackbars and the progress
 * messages as error snackbars. Permission results are forwarded to PermissionHelper.
 */
package com.valbenex.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.newrelic.agent.android.instrumentation.Instrumented
import logging.Logger
import app.navigation.event.NavEvent
import permissions.PermissionHelper
import snackbar.showErrorSnackbar
import snackbar.showSnackbar
import app.ui.base.BindingView

@Instrumented
abstract class BaseFragment<V : BaseViewModel, VB : ViewDataBinding> : BottomSheetDialogFragment(), BindingView<V, VB> {

    lateinit var binding: VB

    /**
     * findNavController() throws if the fragment is not hosted in a navigation graph, so every
     * command assumes a NavHost.
     */
    private fun handleNavigation(command: NavEvent) {
        Logger.tag("Navigation").log("Navigation Command :: $command :: ${this@BaseFragment}")
        when (command) {
            is NavEvent.Up -> findNavController().navigateUp()
            is NavEvent.NavigateTo -> findNavController().navigate(
                command.destinationId,
                command.bundle
            )
            is NavEvent.BackTo -> findNavController().popBackStack(command.destinationId, false)
            is NavEvent.NavigateDirections -> {
                // Directions without extras use the plain overload, and directions with extras
                // pass them along.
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

    private fun showMessage(message: String) {
        // requireView() throws without a view. The observers use viewLifecycleOwner, so they fire
        // only while the view exists.
        requireView().showSnackbar(message)
    }

    private fun showErrorMessage(message: String) {
        requireView().showErrorSnackbar(message)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        binding.lifecycleOwner = this
        // The view model follows the fragment lifecycle, while the LiveData observers below follow
        // the shorter view lifecycle.
        lifecycle.addObserver(viewModel)
        viewModel.commands.observe(viewLifecycleOwner) { handleNavigation(it) }
        viewModel.messages.observe(viewLifecycleOwner) { showMessage(it) }
        viewModel.progressMessages.observe(viewLifecycleOwner) { showErrorMessage(it) }
        return binding.root
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Super runs first, then PermissionHelper receives the same request code, permissions and
        // results along with this fragment.
        PermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
}
