/*
 * Adds Hilt injection and context wrapping on top of FunnelOptionsFragment. Either onAttach
 * overload builds one ContextWrapper via FragmentComponentManager, then calls inject(), which
 * reaches the generated component through DialogEntryPoint and injects once. getContext hands out
 * that wrapper in place of the raw context, and onGetLayoutInflater clones the inflater over a
 * wrapper so inflated views resolve through the same component.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import app.funnel3.FunnelOptionsFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Works only for SnowDepthFragment: inject() casts this to it, and any other subclass throws
 * ClassCastException.
 */
public abstract class HiltBaseDialogFragment extends FunnelOptionsFragment {
  /**
   * Built on first need and never cleared, so it stays tied to the context of the first attach.
   */
  private ContextWrapper contextWrapper;

  private boolean fragmentGetContextFixDisabled;

  /**
   * Shared by both onAttach paths, so a second attach does not inject again.
   */
  private boolean injected = false;

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      fragmentGetContextFixDisabled =
          FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Set before the injection call, so if that call throws, later attaches do not retry it.
      injected = true;
      ((DialogEntryPoint) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
          .generatedComponent()).injectQuoteDialogFragment((SnowDepthFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Once detached, no context is handed out unless the getContext fix is disabled.
    if (super.getContext() == null && !fragmentGetContextFixDisabled) {
      return null;
    }
    // With the fix disabled, a detached fragment still gets the wrapper built earlier.
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // On a repeat attach, the activity behind the kept wrapper must be the one passed now, or an
    // IllegalStateException is thrown.
    Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }
}
