/*
 * Adds Hilt injection and a component-scoped Context to a SpinnerFragment whose runtime type must
 * be ScheduleDateFragment and must implement GeneratedComponentManagerHolder. On attach, the
 * wrapper is built from the host context first, then SettingsFragmentEntryPoint fills the
 * fragment's fields, guarded so this happens once per instance. getContext returns the cached
 * wrapper, and onGetLayoutInflater clones the inflater onto a new wrapper.
 */
package app.funnel.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import app.spinner.SpinnerFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltSupportFragmentBase extends SpinnerFragment {
    private ContextWrapper contextWrapper;

    private boolean contextFixDisabled;

    /**
     * Never reset, so detaching and reattaching does not inject the members a second time.
     */
    private boolean injected = false;

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((SettingsFragmentEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
                    .generatedComponent())
                    .injectFragment((ScheduleDateFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    private void createContextWrapperIfNeeded() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
            // Set only while building the wrapper, so it can be true only once contextWrapper is
            // non-null.
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Null before the first attach, since the flag is still false. After detach, a disabled
        // fix keeps returning the wrapper from attach instead of null.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        createContextWrapperIfNeeded();
        return contextWrapper;
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        createContextWrapperIfNeeded();
        inject();
    }


    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater again, so views inflated for this fragment resolve its
        // component.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Fails when the cached wrapper was built for another Activity, since contextWrapper
        // survives detach.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        createContextWrapperIfNeeded();
        inject();
    }
}
