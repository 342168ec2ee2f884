/*
 * Gives a data-binding base fragment, generic in view model V and binding VB, Hilt field
 * injection. On attach it creates a context wrapper once, then casts the lazily built component to
 * MyJobsFragmentEntryPoint and this object to MyJobsFragment and injects it. The wrapper, the
 * component manager and the injected flag are shared by getContext, the inflater override and both
 * onAttach overloads. Until an attach has run, getContext answers null whenever the base context
 * is null.
 */
package app.jobs;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.lorvinix.valbenex.ui.jobs.MyJobsFragment;
import com.valbenex.common.base.BaseFragment2;
import com.valbenex.common.base.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBaseFragment<V extends BaseViewModel, VB extends ViewDataBinding> extends BaseFragment2<V, VB> implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;

    /**
     * Remains false until ensureContextWrapper first runs.
     */
    private boolean contextFixDisabled;

    /**
     * Volatile so that the unlocked read in componentManager sees a completely built manager.
     */
    private volatile FragmentComponentManager componentManagerInstance;

    private final Object componentManagerLock = new Object();

    /**
     * Guards against a second injection when both attach overloads run on the same instance.
     */
    private boolean injected = false;

    private void ensureContextWrapper() {
        // The wrapper is built from the first base context seen and never replaced afterwards.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @NonNull
    @Override
    public final FragmentComponentManager componentManager() {
        // Checked once without the lock for speed and once inside it, so only one manager is ever
        // stored.
        if (componentManagerInstance == null) {
            synchronized (componentManagerLock) {
                if (componentManagerInstance == null)
                    componentManagerInstance = createComponentManager();
            }
        }
        return componentManagerInstance;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Example: with no wrapper yet, the flag is false, so a null base context makes this
        // return null. With a wrapper and the flag set, the cached wrapper is returned instead.
        if (super.getContext() == null && !contextFixDisabled)
            return null;
        ensureContextWrapper();
        return contextWrapper;
    }

    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory takes the superclass factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectIfNeeded() {
        if (!injected) {
            // Raised before the component call, so reentry or a repeated attach does nothing.
            injected = true;
            Object preUnsafeCast = generatedComponent();
            MyJobsFragmentEntryPoint entryPoint = (MyJobsFragmentEntryPoint)preUnsafeCast;
            MyJobsFragment myJobsFragment = UnsafeCasts.<MyJobsFragment>unsafeCast(this);
            entryPoint.injectMyJobsFragment(myJobsFragment);
        }
    }

    @Override
    @CallSuper
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectIfNeeded();
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get the fragment's component context through the cloned inflater.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        ContextWrapper contextWrapper = this.contextWrapper;
        if (contextWrapper != null) {
            // If a wrapper from an earlier attach points at another activity, checkState fails.
            if (FragmentComponentManager.findActivity(contextWrapper) != activity)
                sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNeeded();
    }
}
