/*
 * Connects OrderSuccessCouponDialog to Hilt by wrapping the host context, building one
 * FragmentComponentManager per fragment on first use, and injecting the dialog through
 * CouponEntryPoint. The same manager backs generatedComponent. getContext returns the wrapped
 * context, and the layout inflater is cloned onto a wrapper so inflated views resolve against the
 * fragment component. View model creation goes through Hilt's fragment factory. Both onAttach
 * overloads wrap the context and then inject, and the injected flag makes any repeat call do
 * nothing.
 */
package app.hilt.ordersuccesscoupon;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.lorvinix.valbenex.ui.order.coupon.ordersuccesscoupon.OrderSuccessCouponDialog;
import com.valbenex.common.base.BaseViewModel;
import com.valbenex.common.base.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltCouponBaseFragment<V extends BaseViewModel, VB extends ViewDataBinding> extends BaseFragment<V, VB>
implements GeneratedComponentManagerHolder {

    /**
     * Built at most once, on the first attach or on a getContext call while attached, and reused
     * after that.
     */
    private ContextWrapper contextWrapper;
    /**
     * Read together with the wrapper. While false, getContext reports null whenever the base
     * context is null.
     */
    private boolean contextFixDisabled;
    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled =
                    FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read skip the lock once the
        // manager exists, and the locked re-check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Creates a {@link FragmentComponentManager}.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // With the fix enabled (flag false), a detached fragment returns null instead of the
        // wrapper it built earlier. With the fix disabled, the earlier wrapper keeps being
        // returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A fresh wrapper over the inflater's context, not the cached one, so the clone belongs to
        // this inflater.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectCouponFragment();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If a wrapper already exists, the fragment must be reattaching to the same activity,
        // because the cached wrapper still points at the old one.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        injectCouponFragment();
    }

    protected void injectCouponFragment() {
        // Both onAttach overloads call this, so the flag limits injection to once per instance.
        if (!injected) {
            injected = true;
            ((CouponEntryPoint) generatedComponent())
                    .injectCouponFragment((OrderSuccessCouponDialog) UnsafeCasts.unsafeCast(this));
        }
    }

}
