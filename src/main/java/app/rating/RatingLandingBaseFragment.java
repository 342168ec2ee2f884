/*
 * Hilt-style base for RatingLandingFragment that gives the fragment a dependency graph. When
 * attached through either onAttach overload, it wraps the host context, then injects members once
 * via the generated component cast to RatingLandingInjector. The component manager is built lazily
 * under double-checked locking. getContext, the layout inflater and the default ViewModel factory
 * all pass through Hilt wrappers, so views and view models draw on the same fragment component.
 */
package app.rating;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.lorvinix.valbenex.ui.apprating.brararia.ratinglandingscreen.RatingLandingFragment;
import com.valbenex.common.base.BaseFragment2;
import com.valbenex.common.base.BaseViewModel;
import androidx.databinding.ViewDataBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class RatingLandingBaseFragment<V extends BaseViewModel, VB extends ViewDataBinding> extends BaseFragment2<V, VB> implements GeneratedComponentManagerHolder{
    /**
     * Created on the first attach and kept for the fragment's life; getContext returns it in place
     * of the host context.
     */
    private ContextWrapper contextWrapper;
    /**
     * Captured together with the wrapper; while false, a fragment whose host context is gone
     * reports a null context.
     */
    private boolean contextFixDisabled;
    /**
     * volatile so the unsynchronized read in componentManager cannot see a partly built manager.
     */
    private volatile FragmentComponentManager hiltComponentManager;
    private final Object lock = new Object();
    /**
     * Stops a second injection when both onAttach overloads run for the same attach.
     */
    private boolean injected = false;

    /**
     * No-op once a wrapper exists, so the first host context wins for the whole fragment lifetime.
     */
    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the first check avoids the lock on the common path, and the
        // second check under the lock prevents a duplicate manager.
        if (hiltComponentManager == null) {
            synchronized (lock) {
                if (hiltComponentManager == null) {
                    hiltComponentManager = createComponentManager();
                }
            }
        }
        return hiltComponentManager;
    }

    /**
     * Overridable hook for supplying the manager; componentManager invokes it at most once per
     * instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context, this returns null unless the fix flag is disabled, in which case
        // the wrapper from the last attach is returned.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the standard factory in Hilt's fragment factory for view model creation.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Marks itself done before calling inject, so nested calls are ignored. The cast means only a
     * RatingLandingFragment instance can be injected; any other subclass throws
     * ClassCastException.
     */
    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((RatingLandingInjector) generatedComponent()).inject((RatingLandingFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        // The base attach must finish first so super.getContext() is available when the wrapper is
        // built.
        super.onAttach(context);
        ensureContextWrapper();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Returns a clone of the inflater bound to a Hilt wrapper, so inflated views can draw on
        // the fragment component.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    @MainThread
    @CallSuper
    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = contextWrapper;
        // Allows a repeat attach only to the activity found in the existing wrapper; attaching to
        // another activity throws, because the wrapper and injection belong to the first host.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        injectOnce();
    }
}
