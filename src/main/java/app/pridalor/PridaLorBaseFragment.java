/*
 * Attaches Hilt injection to a BaseFragment2 subclass: a lazily built fragment component feeds
 * member injection, a context wrapper and a cloned layout inflater route lookups through that
 * component, and the default ViewModel factory is wrapped to serve Hilt ViewModels. Attach creates
 * the wrapper once and injects once; later attaches verify the host activity is unchanged.
 */
package app.pridalor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.lorvinix.valbenex.ui.manageaddress.pridalor.PridaLorFragment;
import com.valbenex.common.base.BaseFragment2;
import com.valbenex.common.base.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for PridaLorFragment. injectFragment casts this to that type, so any other subclass
 * fails at injection.
 */
public abstract class PridaLorBaseFragment<V extends BaseViewModel, VB extends ViewDataBinding> extends BaseFragment2<V, VB> implements
        GeneratedComponentManagerHolder {
    /**
     * Created from the first host context and never replaced; onAttach(Activity) compares its
     * activity against each new host.
     */
    private ContextWrapper contextWrapper;

    /**
     * Cached with the wrapper; when false, getContext reports null once the fragment is detached.
     */
    private boolean fragmentGetContextFixDisabled;

    /**
     * Published through double-checked locking on componentManagerLock; volatile makes the
     * constructed manager visible to other threads.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);

            fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());

        }
    }
    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt ViewModels are built from the component; other ViewModels fall back to the
        // inherited factory passed here.
        return DefaultViewModelFactories
                .getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectFragment() {
        if (!injected) {
            // The flag flips before the inject call, so if injection throws, later attaches skip
            // it.
            injected = true;
            ((PridaLorFragmentComponent) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // Super runs first so super.getContext() is set before initContextWrapper reads it.
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inner = super.onGetLayoutInflater( savedInstanceState);
        // Cloning keeps the inherited inflater settings but swaps its context for a wrapper bound
        // to this fragment, so inflated views can reach the fragment component.
        return inner.cloneInContext(FragmentComponentManager.createContextWrapper(inner, this));
    }

    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before initContextWrapper: a wrapper already built for a different activity fails
        // the state check, as when the fragment instance is kept across activity recreation.
        ContextWrapper wrapper = contextWrapper;
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }
}
