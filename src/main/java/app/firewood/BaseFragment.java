/*
 * Gives the order summary fragment its Hilt plumbing. A lazily built component manager supplies
 * the component, which is cast to FirewoodOrderFragmentEntryPoint to inject members. The context
 * and inflater are wrapped so that lookups reach that component, and a view model factory defers
 * to Hilt's. The attach callbacks build the wrapper first and then inject, and the injected flag
 * limits injection to once per instance.
 */
package app.firewood;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.payments.summary.OrderSummaryFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * An OrderSummaryFragment base that injects FirewoodOrderFragment or AddressFragment2 members once, on the first
 * onAttach.
 */
public abstract class BaseFragment extends OrderSummaryFragment
        implements GeneratedComponentManagerHolder {
    /**
     * Guards only the creation of componentManager.
     */
    private final Object componentLock = new Object();

    private ContextWrapper contextWrapper;
    private boolean contextFixDisabled;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private volatile FragmentComponentManager componentManager;

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked: the volatile read skips the lock once the manager exists, and the second
        // null check inside the lock stops two threads from each creating one.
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
        if (!injected) {
            // Set before injecting, so the second of the two attach callbacks does nothing.
            injected = true;
            FirewoodOrderFragmentEntryPoint fragmentEntryPoint = ((FirewoodOrderFragmentEntryPoint) generatedComponent());
            // Two firewood screens share this base, so the members are injected for whichever one
            // this is.
            Object self = this;
            // A subclass that is neither AddressFragment2 nor FirewoodOrderFragment reaches the
            // else branch and fails the cast with ClassCastException.
            if (self instanceof AddressFragment2) {
                fragmentEntryPoint.inject((AddressFragment2) self);
            } else {
                fragmentEntryPoint.inject((FirewoodOrderFragment) self);
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With the fix on (flag false), a fragment with no host context returns null. With it off,
        // the wrapper from the first attach is returned instead.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Super's factory is passed in so that Hilt's factory can fall back to it for view models
        // Hilt does not provide.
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
        // Views inflated through this inflater see a wrapper tied to this fragment's component.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Re-attaching to a different activity fails here. A first attach, or the same activity
        // again, passes and keeps the existing wrapper.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
