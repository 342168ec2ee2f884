/*
 * Base for OnboardingFragment that links an AlertDialogFragment to a dependency-injection fragment
 * component. On attach it wraps the host context once, then injects the fragment through
 * DialogEntryPoint, using a component that FragmentComponentManager builds lazily. getContext and
 * the layout inflater hand out wrapped contexts, so lookups from the fragment and its views reach
 * the same component. Attach has to happen before the fragment's members are used.
 */
package app.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dialogs2.AlertDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltDialogFragmentBase extends AlertDialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Guards creation of componentManager, so callers that race to create it still end up with at
     * most one manager.
     */
    private final Object componentLock = new Object();

    private ContextWrapper contextWrapper;
    private boolean contextFixDisabled;

    /**
     * Only the first call does anything: the wrapper and the flag are both read from the base
     * context as it is at that moment, and a later attach keeps the first wrapper.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private volatile FragmentComponentManager componentManager;

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: once the volatile field is set, the lock is skipped, and the
        // second null check under the lock stops a second creation.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. This method can be overridden to create customized component managers.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private boolean injected = false;

    protected void inject() {
        // The flag is set before injecting, so when both onAttach overloads call this, only the
        // first call injects; if injection throws, it is not tried again.
        if (!injected) {
            injected = true;
            DialogEntryPoint fragmentEntryPoint = ((DialogEntryPoint) generatedComponent());
            // Throws ClassCastException if the concrete subclass is not an OnboardingFragment.
            OnboardingFragment castedThis = ((OnboardingFragment) UnsafeCasts.<OnboardingFragment>unsafeCast(this));
            fragmentEntryPoint.inject(castedThis);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // contextFixDisabled stays false until the wrapper is first made, so before attach, while
        // the base context is null, this returns null rather than wrapping null.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
