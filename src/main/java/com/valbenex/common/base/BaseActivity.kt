/*
 * Base for data-binding activities: the view model becomes a lifecycle observer and its command
 * stream drives navigation. Subclasses must supply layoutId and viewModel in a form that is usable
 * during onCreate.
 */
package com.valbenex.common.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.navigation.NavController
import logging.Logger
import app.navigation.event.NavEvent

/**
 * Sets layoutId as the content view through data binding, keeps it in binding, and runs the
 * view model's navigation commands against navController.
 */
abstract class BaseActivity<V : BaseViewModel, VB : ViewDataBinding> : AppCompatActivity() {
    abstract val layoutId: Int
    abstract val viewModel: V
    lateinit var binding: VB

    /**
     * This is null by default, so commands are logged but have no effect unless a subclass
     * supplies a controller.
     */
    protected open val navController: NavController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layoutId)
        // This lets LiveData expressions in the layout update with the activity lifecycle.
        binding.lifecycleOwner = this
        lifecycle.addObserver(viewModel)
        viewModel.commands.observeNavigationCommands()
    }

    // Runs each emitted navigation command against the activity's NavController.
    fun LiveData<NavEvent>.observeNavigationCommands() {
        // The observer is bound to the activity, so commands are delivered only while it is
        // started. BackTo pops to the destination and keeps it on the stack.
        observe(this@BaseActivity) {
            Logger.tag("Navigation").log("Navigation Command :: $it :: ${this@BaseActivity}")
            when (it) {
                is NavEvent.Up -> navController?.navigateUp()
                is NavEvent.NavigateTo -> navController?.navigate(
                    it.destinationId,
                    it.bundle
                )
                is NavEvent.BackTo -> navController?.popBackStack(it.destinationId, false)
                is NavEvent.NavigateDirections -> navController?.navigate(it.direction)
            }
        }
    }
}
