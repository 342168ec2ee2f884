package com.lorvinix.valbenex.ui.jobs.managerecurring.addleavz;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.valbenex.common.base.BaseFragment2;
import com.valbenex.common.base.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of the leaf clean-up plan screen (AddLeavzAddOnFragment), written after the manage-recurring
 * container's base (cytavex): its Hilt view model factory makes AddLeavzAddOnViewModel.
 * The concrete subclass must be AddLeavzAddOnFragment, or the cast in inject() fails.
 */
public abstract class AddLeavzAddOnHiltFragment<V extends BaseViewModel,VB extends ViewDataBinding> extends BaseFragment2<V, VB> implements GeneratedComponentManagerHolder {

    private boolean fragmentGetContextFixDisabled;
    private volatile FragmentComponentManager componentManagerInstance;
    private ContextWrapper contextWrapper;
    private final Object lock = new Object();
    private boolean injected = false;
    /**
     * Builds the wrapper once per instance. It wraps super.getContext(), so it is only useful
     * after super.onAttach has run.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking on a volatile field creates the manager at most once and hands other
     * threads a fully built instance.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManagerInstance == null) {
            synchronized (lock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = createComponentManager();
                }
            }
        }
        return componentManagerInstance;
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
        // Before attach the flag is still false, so this returns null. After detach it returns
        // null unless the fix is disabled, in which case the old wrapper is returned.
        if (super.getContext() == null && !fragmentGetContextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    /**
     * Hilt's factory wraps the default one, so view models Hilt does not know still fall back to
     * it.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Both onAttach overloads call this, and the flag limits injection to a single pass.
     */
    protected void inject() {
        if (!injected) {
            injected = true;
            ((AddLeavzAddOnFragmentEntryPoint) generatedComponent()).inject(UnsafeCasts.<AddLeavzAddOnFragment>unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // The host context exists only after super.onAttach, so the wrapper and injection must
        // come after it.
        super.onAttach(context);
        ensureContextWrapper();
        inject();
    }

    /**
     * Views inflated here get a context tied to this fragment's component.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = contextWrapper;
        // Fails on re-attach to a different activity, because the wrapper and the injected fields
        // belong to the first one.
        Preconditions.checkState(wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
