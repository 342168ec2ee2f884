/*
 * Abstract Hilt base for the address screen's fragment. When the fragment attaches, it builds a
 * context wrapper tied to this fragment. It then injects the concrete AddressFragment once,
 * through the AddressEntryPoint view of the fragment component. The same lazily created component
 * manager backs generatedComponent, getContext and the layout inflater, so anything resolved
 * through this fragment sees its component.
 */
package address2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.lorvinix.valbenex.ui.order.address.AddressFragment;
import com.valbenex.common.base.BaseFragment2;
import com.valbenex.common.base.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class AddressBaseFragment<V extends BaseViewModel, VB extends ViewDataBinding> extends BaseFragment2<V, VB>
        implements GeneratedComponentManagerHolder {
    /**
     * Built on the first attach or getContext call and never replaced afterwards. The Activity
     * onAttach check depends on this, because the wrapper stays bound to the first activity.
     */
    private ContextWrapper contextWrapper;
    /**
     * Only assigned when the wrapper is built. Until then it is false, so getContext returns null
     * while there is no host.
     */
    private boolean contextFixDisabled;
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
        // Double-checked locking. The volatile read skips the lock once the manager is set. The
        // second check inside the lock stops two threads from each creating a manager.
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

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override // dagger.hilt.internal.GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // After detach, super.getContext() is null. With the fix flag false this returns null;
        // with it true it returns the wrapper cached at attach.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory builds view models listed in the key sets and hands all others to the
        // default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        // The flag is set before injecting, so a later attach or a retry after a throwing
        // injection does not inject again.
        if (!injected) {
            injected = true;
            ((AddressEntryPoint) generatedComponent()).injectAddressFragment((AddressFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The clone keeps the inflater's settings but swaps in a wrapper around it, so inflated
        // views resolve to this fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // On the first attach there is no wrapper yet, so the check passes. A later attach must
        // use the same activity the wrapper came from, or this check fails.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
