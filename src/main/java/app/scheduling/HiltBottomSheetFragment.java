/*
 * Base for DriveWaySealingFragment that gives a BottomSheetDialogFragment a lazily built injection
 * component. Each onAttach overload first wraps the host context, at most once, and then injects
 * members through FragmentEntryPoint. getContext and the inflater return wrapped contexts. The
 * view-model factory is built from this fragment and the superclass default factory. Subclasses
 * must sit in app.scheduling, because the constructor has package access.
 */
package app.scheduling;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBottomSheetFragment extends BottomSheetDialogFragment
        implements GeneratedComponentManagerHolder {
    /**
     * Monitor held only while the first FragmentComponentManager is created.
     */
    private final Object componentLock = new Object();

    private ContextWrapper contextWrapper;
    private boolean contextFixDisabled;

    /**
     * Package-private, so only classes in app.scheduling can extend this base.
     */
    HiltBottomSheetFragment() {
        super();
    }

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            // The wrapper ties the base context to this fragment, which is how code holding only a
            // context can reach the fragment's component.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private volatile FragmentComponentManager componentManager;

    @Override
    public final FragmentComponentManager componentManager() {
        // The volatile read skips locking after the first creation, and the null check repeated
        // inside the lock makes sure only one manager is ever stored.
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
        // Prevents a second injection when both attach callbacks run; the flag is set even if the
        // injection call below throws.
        if (!injected) {
            injected = true;
            FragmentEntryPoint fragmentEntryPoint = ((FragmentEntryPoint) generatedComponent());
            DriveWaySealingFragment castedThis = ((DriveWaySealingFragment) UnsafeCasts.<DriveWaySealingFragment>unsafeCast(this));
            fragmentEntryPoint.inject(castedThis);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Yields null until the base context exists, because contextFixDisabled stays false until
        // ensureContextWrapper first runs.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass factory to DefaultViewModelFactories along with this fragment, so
        // the returned factory is built from both.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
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
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // First attach: the wrapper is null and the check passes. Re-attaching to the same
        // activity passes too, but a different activity throws IllegalStateException.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        ensureContextWrapper();
        inject();
    }
}
