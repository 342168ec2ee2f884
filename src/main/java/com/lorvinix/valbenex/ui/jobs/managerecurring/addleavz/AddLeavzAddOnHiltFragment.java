package com.lorvinix.valbenex.ui.jobs.managerecurring.addleavz;

import androidx.databinding.ViewDataBinding;

import com.valbenex.common.base.BaseViewModel;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of the leaf clean-up plan screen (AddLeavzAddOnFragment): the manage screen's base
 * (garden.reschedule.HiltBaseFragment) handles the component and its Hilt view model factory makes
 * AddLeavzAddOnViewModel. The concrete subclass must be AddLeavzAddOnFragment, or the cast in injectFragment() fails.
 */
public abstract class AddLeavzAddOnHiltFragment<V extends BaseViewModel,VB extends ViewDataBinding> extends garden.reschedule.HiltBaseFragment<V, VB> {
    private boolean injected = false;

    @Override
    protected void injectFragment() {
        if (!injected) {
            injected = true;
            ((AddLeavzAddOnFragmentEntryPoint) generatedComponent()).inject(UnsafeCasts.<AddLeavzAddOnFragment>unsafeCast(this));
        }
    }
}
