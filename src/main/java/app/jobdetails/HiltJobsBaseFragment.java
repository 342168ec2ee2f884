/*
 * Connects JobDetailsFragment to Hilt on top of BaseFragment2. On attach it wraps the host
 * context, builds one FragmentComponentManager per fragment on first use, and injects the fragment
 * once through JobDetailsEntryPoint. getContext returns the wrapped context, and the cloned layout
 * inflater uses a wrapper so inflated views see the fragment component. View models come from
 * Hilt's fragment factory, and the injected flag makes repeat onAttach calls do nothing.
 */
package app.jobdetails;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.lorvinix.valbenex.ui.jobs.details.JobDetailsFragment;
import com.valbenex.common.base.BaseFragment2;
import com.valbenex.common.base.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltJobsBaseFragment<V extends BaseViewModel,VB extends ViewDataBinding> extends BaseFragment2<V, VB>
        implements GeneratedComponentManagerHolder {
    /**
     * Created once on first attach and kept afterwards, which is why the fragment must not move to
     * another activity.
     */
    private ContextWrapper contextWrapper;
    /**
     * While false, a null base context makes getContext return null.
     */
    private boolean contextFixDisabled;
    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking on lock: the volatile read avoids locking once the manager is
        // set, and the inner check stops duplicate creation under contention.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    private void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // A detached fragment with the fix enabled reports no context. With the fix disabled, the
        // previously built wrapper is returned instead.
        if (super.getContext() == null && !this.contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectJobDetailsFragment() {
        // Injection runs on whichever onAttach overload comes first. Later calls are skipped by
        // the flag.
        if (!this.injected) {
            this.injected = true;
            ((JobDetailsEntryPoint) generatedComponent()).injectJobDetailsFragment((JobDetailsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        injectJobDetailsFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Each inflater gets its own wrapper rather than the cached context wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }


    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = true;
        // Fails when a wrapper exists and belongs to another activity, for example on a second
        // attach to a new host after the first.
        if (!(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity)) {
            sameActivity = false;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectJobDetailsFragment();
    }

}
