/*
 * Base dialog fragment that wires AddCardFragment2 into the fragment component before it is used.
 * On attach, through either onAttach overload, it builds one cached context wrapper.
 * injectIfNeeded then takes the component from a lazily built manager, casts it to
 * FragmentInjector and injects this instance at most once. getContext and onGetLayoutInflater hand
 * out contexts wrapped around this fragment, and the default ViewModel factory is routed through
 * the same fragment. The wrapper, the manager and the injected flag are each set once, and no code
 * here clears them.
 */
package app.addcard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import dialogs2.AlertDialogFragment;

abstract public class GenericHiltFragment extends AlertDialogFragment implements GeneratedComponentManagerHolder {

    /**
     * Hilt Generated code
     */
    private boolean fragmentGetContextFixDisabled;

    /**
     * Hilt Generated code
     */
    private ContextWrapper contextWrapper;

    /**
     * Hilt Generated code
     */
    private void ensureContextWrapper() {
        // Runs only while no wrapper exists, so later calls keep the first wrapper even if super's
        // context changes; the fix flag is also read only at this moment.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(
                    super.getContext(), this);
            this.fragmentGetContextFixDisabled = FragmentGetContextFix.
                    isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Hilt Generated code
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Private monitor for creating the manager, so code outside this class cannot hold the same
     * lock.
     */
    private final Object lock = new Object();

    /**
     * Hilt Generated code
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: once the volatile field is set, the lock is skipped, and the
        // second check inside stops two threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Hilt Generated code
     */
    protected FragmentComponentManager createComponentManager() {
        // Protected so a subclass can supply another manager; componentManager calls it at most
        // once per instance.
        return new FragmentComponentManager(this);
    }

    /**
     * Hilt Generated code
     */
    private boolean injected = false;

    /**
     * Hilt Generated code
     */
    protected void injectIfNeeded() {
        // Both casts throw ClassCastException unless this is an AddCardFragment2 and the component
        // implements FragmentInjector.
        if (!injected) {
            // Set before injecting, so a repeated call, such as from the second onAttach overload,
            // does nothing; if injection throws, it is not retried.
            injected = true;
            ((FragmentInjector) generatedComponent()).
                    injectFragment((AddCardFragment2) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Hilt Generated code
     */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Hilt Generated code
     */
    @Override
    public Context getContext() {
        // Before attach super's context is null, so null comes back unless the fix flag is set;
        // with the flag set, ensureContextWrapper runs anyway and any cached wrapper is returned.
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    /**
     * Hilt Generated code
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The fragment and super's factory are both passed in, so the returned factory is built
        // around the default one rather than replacing it.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * Hilt Generated code
     */
    @Override
    @CallSuper
    public void onAttach(Context context) {
        // super runs first so that super.getContext() is the host context when the wrapper is
        // built.
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    /**
     * Hilt Generated code
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Builds a fresh wrapper around the inflater on every call instead of reusing
        // contextWrapper, so views inflated here get a context tied to this fragment.
        return inflater.cloneInContext(FragmentComponentManager.
                createContextWrapper(inflater, this));
    }

    @SuppressWarnings("deprecation")
    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when a wrapper already exists for a different activity, as
        // when an instance is reattached to a recreated activity; on first attach the wrapper is
        // still null, so the check passes.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be" +
                        " retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

}
