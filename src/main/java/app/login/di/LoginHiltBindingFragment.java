/*
 * Generic base for the login fragment that joins it to the fragment component. Attaching builds
 * one cached context wrapper. It then asks a lazily created manager for the component, casts it to
 * LoginFragmentInjector and injects this instance once. getContext, onGetLayoutInflater and the
 * default ViewModel factory are all routed through this fragment. The type parameters only pass
 * through to BaseFragment2, and injection still requires the concrete instance to be a
 * LoginFragment.
 */
package app.login.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;

import com.lorvinix.valbenex.ui.onboarding.login.LoginFragment;
import com.valbenex.common.base.BaseFragment2;
import com.valbenex.common.base.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

abstract public class LoginHiltBindingFragment<V extends BaseViewModel, VB extends ViewDataBinding> extends BaseFragment2<V, VB>
        implements GeneratedComponentManagerHolder {
    /**
     * Read from the framework flag only when the wrapper is first built; until then it stays
     * false.
     */
    private boolean fragmentGetContextFixDisabled;

    /**
     * Created from super's context on first attach or first non-null getContext call, then kept
     * for the life of the instance.
     */
    private ContextWrapper contextWrapper;

    /**
     * Hilt Generated code
     */
    private void ensureContextWrapper() {
        // The null check makes repeat calls from both onAttach overloads and from getContext cheap
        // no-ops after the first.
        if (this.contextWrapper == null) {
            this.contextWrapper =
                    FragmentComponentManager.createContextWrapper(
                            super.getContext(), this);

            this.fragmentGetContextFixDisabled =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(
                            super.getContext());
        }
    }

    private volatile FragmentComponentManager componentManager;
    /**
     * Private lock object so no outside code can synchronize on it and block manager creation.
     */
    private final Object lock = new Object();

    /**
     * Hilt Generated code
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // The outer volatile read avoids locking after creation; the inner check keeps two racing
        // threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Hilt Generated code
     */
    protected FragmentComponentManager createComponentManager() {
        // Protected hook for subclasses; it is called at most once because componentManager caches
        // its result.
        return new FragmentComponentManager(this);
    }

    /**
     * Hilt Generated code
     */
    @Override
    public final Object generatedComponent() {
        // Also used by injectIfNeeded, so the first injection triggers creation of the manager if
        // nothing else has.
        return componentManager().generatedComponent();
    }

    /**
     * Hilt Generated code
     */
    @Override
    public Context getContext() {
        // Null is returned while super has no context, unless the fix flag is set; with it set,
        // the cached wrapper is returned even without a live context.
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
    public androidx.lifecycle.ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Builds the factory from this fragment with super's default factory passed in alongside
        // it.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Guards injectIfNeeded so members are injected at most once, however many onAttach calls
     * arrive.
     */
    private boolean injected = false;

    /**
     * Hilt Generated code
     */
    protected void injectIfNeeded() {
        if (!injected) {
            // Flag flips before the call, so a re-entrant call does nothing and a thrown exception
            // is not retried; a ClassCastException follows if the component lacks
            // LoginFragmentInjector or this is not a LoginFragment.
            injected = true;
            ((LoginFragmentInjector) generatedComponent()).injectLoginFragment(
                    UnsafeCasts.unsafeCast(this));

        }
    }

    /**
     * Hilt Generated code
     */
    @CallSuper
    @Override
    public void onAttach(Context context) {
        // super first, so super.getContext() returns the host context when the wrapper is created.
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    /**
     * Hilt Generated code
     */
    @Override
    public android.view.LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new wrapper is made per call around the inflater rather than the cached one, so
        // inflated views get a context tied to this fragment.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this)
        );
    }

    @SuppressWarnings("deprecation")
    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with IllegalStateException if a wrapper already exists for a different activity;
        // the first attach always passes because no wrapper exists yet.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }

}
