/*
 * Adds Hilt injection to a BaseFragment2 whose concrete instance must be an
 * EditGardenRecurringFragment. On attach it wraps the host context, lazily creates a
 * FragmentComponentManager and casts that manager's generated component to the injector, which it
 * calls once. getContext and onGetLayoutInflater hand out the Hilt wrapper instead of the raw
 * context. View models are created through Hilt's fragment factory.
 */
package garden.reschedule;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.lorvinix.valbenex.ui.jobs.managerecurring.editrecurring.EditGardenRecurringFragment;
import com.valbenex.common.base.BaseFragment2;
import com.valbenex.common.base.BaseViewModel;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/*
 * Hilt base fragment that sets up the component and injects EditGardenRecurringFragment.
 */
public abstract class HiltBaseFragment<V extends BaseViewModel, VB extends ViewDataBinding> extends BaseFragment2<V, VB> implements GeneratedComponentManagerHolder {
    private ContextWrapper contextWrapper;
    private boolean fragmentGetContextDisabled;

    private void initContext() {
        // Built only once; later calls keep the first wrapper and flag.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            fragmentGetContextDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    private volatile FragmentComponentManager componentManagerInstance;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public HiltBaseFragment() {
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The volatile field makes a manager published by one thread
        // visible to others, and the second check inside the lock stops two threads from creating
        // two managers.
        if (componentManagerInstance == null) {
            synchronized(componentManagerLock) {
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
        // Before attach, fragmentGetContextDisabled is still false, so a null base context gives
        // null. With that flag set, the wrapper created earlier is returned even when the base
        // context is gone.
        if (super.getContext() == null && !fragmentGetContextDisabled) {
            return null;
        } else {
            initContext();
            return contextWrapper;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to Hilt's fragment factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectFragment() {
        // The flag makes injection run only once, even though both onAttach overloads call this
        // method.
        if (!injected) {
            injected = true;
            EditGardenRecurringFragmentInjector injector = (EditGardenRecurringFragmentInjector) generatedComponent();
            Object unsafeFragment = UnsafeCasts.unsafeCast(this);
            // The cast fails at runtime if the concrete fragment is not an
            // EditGardenRecurringFragment.
            injector.injectFragment((EditGardenRecurringFragment) unsafeFragment);
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context wrapper is created first, then injection runs. Both steps are guarded, so
        // running them again from the other onAttach overload does nothing more.
        initContext();
        injectFragment();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated with this inflater get a context wrapped around the fragment's component
        // manager.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // If a wrapper already exists, a second attach must target the same activity; otherwise
        // checkState throws with this message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.injectFragment();
    }
}
