/*
 * Hilt-style base for ValbenexSnowDepthFragment that gives the fragment a dependency graph. On
 * either onAttach overload it builds a context wrapper around the host context, then injects the
 * fragment's members once through the generated component. The component manager is created lazily
 * under double-checked locking. getContext, the layout inflater and the default ViewModel factory
 * are all routed through Hilt wrappers, so every context handed out comes from the same fragment
 * component.
 */
package app.nav;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import app.order.ui.AbstractOrderFragment;
import app.order.ui.AbstractOrderViewModel;

import com.lorvinix.valbenex.ui.order.valbenex.ValbenexSnowDepthFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SnowDepthFragmentBase<V extends AbstractOrderViewModel> extends AbstractOrderFragment<V> implements GeneratedComponentManagerHolder {
    /**
     * Built on the first attach and reused afterwards; getContext hands this out instead of the
     * raw host context.
     */
    private ContextWrapper contextWrapper;
    /**
     * Read from the host context when the wrapper is built; while false, getContext returns null
     * once the host context is gone.
     */
    private boolean contextFixDisabled;
    /**
     * volatile so that the unlocked read in componentManager sees a fully constructed manager
     * published by another thread.
     */
    private volatile FragmentComponentManager hiltComponentManager;
    private final Object lock = new Object();
    /**
     * Keeps injection to a single run even though both onAttach overloads call injectOnce.
     */
    private boolean injected = false;

    /**
     * Does nothing once a wrapper exists, so later attaches keep the first wrapper and the fix
     * flag read with it.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The outer check skips locking after the first call, and the inner check under the lock
        // stops two threads from each creating a manager.
        if (hiltComponentManager == null) {
            synchronized (lock) {
                if (hiltComponentManager == null) {
                    hiltComponentManager = createComponentManager();
                }
            }
        }
        return hiltComponentManager;
    }

    /**
     * Subclasses may override this to supply another manager; the locking in componentManager
     * calls it at most once per fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // When the host context is null, this returns null unless the fix flag is disabled, in
        // which case it returns the wrapper kept from the last attach.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the standard factory to Hilt's fragment factory, so view model lookups for this
        // fragment go through Hilt.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag is set before inject runs, so a re-entrant call does nothing. The unchecked cast
     * requires this instance to be a ValbenexSnowDepthFragment, or inject fails with a
     * ClassCastException.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((SnowDepthFragmentInjector) generatedComponent()).inject((ValbenexSnowDepthFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // super runs first so that super.getContext() is set before ensureContextWrapper reads it.
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a Hilt wrapper, so views inflated for this fragment see the
        // fragment component.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    @MainThread
    @CallSuper
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // On a re-attach the existing wrapper must belong to this same activity; a different
        // activity fails here, because the wrapper and the injected graph stay tied to the first
        // host.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }
}
