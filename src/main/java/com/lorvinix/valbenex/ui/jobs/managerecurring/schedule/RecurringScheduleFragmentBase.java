/*
 * Gives UnPauseScheduleFragment Hilt injection and a context wrapped by FragmentComponentManager.
 * Each onAttach overload first builds the wrapper through ensureContextWrapper and then calls
 * inject. inject gets the component from this fragment and passes the fragment to
 * UnPauseScheduleFragmentInjector.inject, at most once. getContext and onGetLayoutInflater hand
 * out wrapped contexts, so code that reads the context or inflates views sees the wrapper rather
 * than the bare host context.
 */
package com.lorvinix.valbenex.ui.jobs.managerecurring.schedule;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import app.spinner.SpinnerFragment;
import unpause.UnPauseScheduleFragmentInjector;

/**
 * Hilt base for {@link UnPauseScheduleFragment}; wraps the fragment context and injects on attach.
 */
public abstract class RecurringScheduleFragmentBase extends SpinnerFragment
{
  /**
   * Built once by ensureContextWrapper and then reused. onAttach(Activity) checks its activity
   * against a newly attached host.
   */
  private ContextWrapper contextWrapper;

  private boolean fragmentGetContextFixDisabled;

  /**
   * Both onAttach overloads call inject(), so this flag limits injection to one pass.
   */
  private boolean injected = false;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read together with the wrapper. getContext uses it to decide whether a fragment with no
      // host context reports null.
      fragmentGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
       ((UnPauseScheduleFragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent())
          .inject((UnPauseScheduleFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With no host context and the fix enabled, returns null instead of building a wrapper around
    // a missing context.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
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
    // Clones the inflater into a wrapped context so that inflated views resolve against this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper currentWrapper = this.contextWrapper;
    // An existing wrapper must belong to the same activity. Attaching to a different activity
    // fails the check with the message below.
    Preconditions.checkState(currentWrapper == null || FragmentComponentManager.findActivity(currentWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

}
