/*
 * Base for PriceFragment that adds fragment-scoped injection to an AbstractOrderFragment, for any
 * view model type V. On attach, the host context is wrapped once, and then PriceFragment members
 * are injected through PriceFragmentEntryPoint, using a component built lazily by
 * FragmentComponentManager. The same component backs getContext, the layout inflater and the
 * default view-model factory. Before attach, getContext returns null, and re-attaching to a
 * different activity fails.
 */
package price.di;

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

import com.lorvinix.valbenex.ui.order.price.PriceFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltPriceFragmentBase<V extends AbstractOrderViewModel> extends AbstractOrderFragment<V>
        implements GeneratedComponentManagerHolder {
    private final Object componentLock = new Object();

    private ContextWrapper contextWrapper;
    private boolean contextFixDisabled;

    /**
     * Sets the wrapper and the flag together, once. Later calls, including those from a re-attach,
     * leave both unchanged.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Asking for the component also creates the manager on first use, so this can be the call
        // that triggers createComponentManager().
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, the base context is null and contextFixDisabled is still false, so this
        // returns null instead of building a wrapper around a missing context.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands this fragment and the superclass default factory to DefaultViewModelFactories,
        // which builds the factory returned here.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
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
        // Views inflated through the cloned inflater see a component-aware context rather than the
        // plain base context.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    private volatile FragmentComponentManager componentManager;

    @Override
    public final FragmentComponentManager componentManager() {
        // The volatile field lets readers skip the lock after creation, and checking again under
        // componentLock stops two racing threads from each creating a manager.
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
        // Injection runs at most once, even though both onAttach overloads call this, and a failed
        // injection is not retried because the flag is already set.
        if (!injected) {
            injected = true;
            // This cast depends on the fragment component implementing PriceFragmentEntryPoint.
            // The next cast throws ClassCastException if the subclass is not a PriceFragment.
            PriceFragmentEntryPoint fragmentEntryPoint = ((PriceFragmentEntryPoint) generatedComponent());
            PriceFragment castedThis = ((PriceFragment) UnsafeCasts.<PriceFragment>unsafeCast(this));
            fragmentEntryPoint.inject(castedThis);
        }
    }

    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On the first attach the wrapper is null, so the check passes. Afterwards, an activity
        // other than the one inside the existing wrapper throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null
                || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
