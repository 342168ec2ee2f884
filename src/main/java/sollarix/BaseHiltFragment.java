/*
 * When the fragment attaches, ensureContextWrapper runs before inject asks the component for
 * SollaRixEntryPoint. componentManager creates that component on first use. getContext, the layout
 * inflater and the view model factory each route through Hilt, so lookups made via this fragment
 * see its component. The Activity onAttach overload also checks that the fragment is not
 * reattached to a different activity.
 */
package sollarix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.lorvinix.valbenex.ui.sollarix.jobratingfragment.SollaRixFragment;
import com.valbenex.common.base.BaseFragment2;
import com.valbenex.common.base.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base for SollaRixFragment. It owns the fragment component, wraps the host context, and
 * injects the subclass once when it attaches.
 */
public abstract class BaseHiltFragment<V extends BaseViewModel, VB extends ViewDataBinding> extends BaseFragment2<V, VB>
        implements GeneratedComponentManagerHolder {
    /**
     * Never replaced once built. The check in the Activity onAttach compares against the activity
     * this wrapper holds.
     */
    private ContextWrapper contextWrapper;
    private boolean contextFixDisabled;
    /**
     * Volatile, so a thread that reads it as non-null also sees a fully built manager without
     * taking the lock.
     */
    private volatile FragmentComponentManager componentManagerCache;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Second check inside the lock: a thread that waited on the lock finds the manager already
        // made and returns it, so only one is created.
        if (componentManagerCache == null) {
            Object localComponentManagerLock;
            localComponentManagerLock = componentManagerLock;
            synchronized (localComponentManagerLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    /**
     * Subclasses may override this to supply another manager. componentManager calls it at most
     * once per instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With the fix flag true, a detached fragment still returns the wrapper built at attach
        // instead of null.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models named by key sets such as SollaRixViewModelKey are built by Hilt; others
        // fall through to the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag keeps repeated onAttach calls from injecting twice. The cast assumes the concrete
     * subclass is SollaRixFragment.
     */
    protected void inject() {
        if (!injected) {
            // Because the flag is set before the call, an injection that throws is not retried on
            // a later attach.
            injected = true;
            ((SollaRixEntryPoint) generatedComponent()).injectSollaRixFragment((SollaRixFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the Activity overload already ran for this attach, both calls here find their work
        // done and return.
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The clone keeps the inflater's settings but uses a context that leads to this fragment's
        // component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On the first attach there is no wrapper yet, so the check passes. Any later attach must
        // use the wrapper's activity, or this check fails.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
