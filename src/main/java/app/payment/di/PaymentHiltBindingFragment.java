/*
 * Generic base for the card list fragment that links it to the fragment component before use. On
 * attach it builds a single context wrapper. It then takes the component from a manager created on
 * first request, casts it to CardListFragmentInjector and injects this instance once. getContext
 * and onGetLayoutInflater return contexts wrapped around this fragment, and the default ViewModel
 * factory is built from it too. The wrapper, the manager and the injected flag are set once and
 * never reset here, so the instance is tied to the first activity it attaches to.
 */
package app.payment.di;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.lorvinix.valbenex.ui.payment.CardListFragment;
import com.valbenex.common.base.BaseFragment2;
import com.valbenex.common.base.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * V and VB are handed to BaseFragment2 unchanged; injection works only when the concrete class is
 * CardListFragment.
 */
abstract public class PaymentHiltBindingFragment<V extends BaseViewModel, VB extends ViewDataBinding>
        extends BaseFragment2<V, VB> implements GeneratedComponentManagerHolder {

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
        // Only the first call builds the wrapper and samples the fix flag; later calls leave both
        // untouched even if super's context has changed.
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
     * Private monitor for manager creation, out of reach of outside code.
     */
    private final Object lock = new Object();

    /**
     * Hilt Generated code
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking on a volatile field: after the first creation no lock is taken,
        // and the inner check stops a second manager from being built.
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
        // Subclasses may override this to supply a different manager; componentManager calls it no
        // more than once per instance.
        return new FragmentComponentManager(this);
    }

    /**
     * Hilt Generated code
     */
    @Override
    public final Object generatedComponent() {
        // Reaching the component through componentManager ensures the manager exists before the
        // component is requested.
        return componentManager().generatedComponent();
    }

    /**
     * Hilt Generated code
     */
    @Override
    public Context getContext() {
        // With no context from super, null is returned unless the fix flag is set, in which case
        // the cached wrapper is returned after ensureContextWrapper runs.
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
        // Builds the factory from this fragment and passes super's default factory in with it.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    /**
     * Hilt Generated code
     */
    private boolean injected = false;

    /**
     * Hilt Generated code
     */
    protected void injectIfNeeded() {
        // Either onAttach overload may reach here; the flag turns every call after the first into
        // a no-op.
        if (!injected) {
            // Set before injecting, so a failed injection is not retried; the casts throw
            // ClassCastException unless the component implements CardListFragmentInjector and this
            // is a CardListFragment.
            injected = true;
            ((CardListFragmentInjector) generatedComponent()).
                    injectCardListFragment((CardListFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Hilt Generated code
     */
    @Override
    @CallSuper
    public void onAttach(Context context) {
        // Calling super first makes super.getContext() return the host context before the wrapper
        // is built from it.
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
        // Wraps the inflater afresh on each call instead of using contextWrapper, so views
        // inflated here get a context tied to this fragment.
        return inflater
                .cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @SuppressWarnings("deprecation")
    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if the existing wrapper belongs to another activity, for
        // example after a retained instance is reattached; it passes on first attach, when the
        // wrapper is still null.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }
}
