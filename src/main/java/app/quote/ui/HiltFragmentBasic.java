/*
 * Base for CustomQuoteServicesFragment that sets up Hilt injection when the fragment attaches.
 * Each onAttach overload first builds and caches a context wrapper tied to this fragment, then
 * runs the inject() override once through FragmentEntryPointB. getContext and onGetLayoutInflater
 * hand out that wrapper, so code and inflated views resolve through the fragment's component. The
 * component is reached by casting this to GeneratedComponentManagerHolder, so the runtime object
 * must implement that interface or the cast throws ClassCastException.
 */
package app.quote.ui;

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

public abstract class HiltFragmentBasic extends FunnelOptionsFragment {
  private ContextWrapper fragmentContext;
  private boolean contextFixDisabled;

  /**
   * The wrapper is created on the first call only, and the fix flag is read from the same base
   * context. Later calls keep the first wrapper even if the base context has changed, which is why
   * onAttach(Activity) checks the activity.
   */
  private void ensureContextWrapper() {
    if (fragmentContext == null) {
      fragmentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Keeps injection from running twice when both onAttach overloads run for one attach.
   */
  private boolean injected = false;

  /** Injects this fragment's members once. */
  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before the call, so if injection throws it stays set and later attaches do
      // not retry.
      injected = true;
      ((FragmentEntryPointB) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent())
          .injectFragment(((CustomQuoteServicesFragment) UnsafeCasts.<Object>unsafeCast(this)));
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is built before inject(), so getContext() already returns it while members are
    // being injected.
    ensureContextWrapper();
    inject();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when the fragment was attached earlier to a different activity, because the cached
    // wrapper belongs to that first activity. A fragment that has never been attached
    // (fragmentContext still null) passes.
    Preconditions.checkState(
        fragmentContext == null
            || FragmentComponentManager.findActivity(fragmentContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  /** Returns the context to be used for the fragment. */
  @Override
  public Context getContext() {
    /*
     * An unattached fragment has no context unless the fragment context fix is disabled.
     */
    if (super.getContext() == null && !contextFixDisabled) {
      // Example: before any attach, super.getContext() is null and contextFixDisabled is still
      // false, so this returns null. After a detach with the fix disabled, it falls through and
      // returns the wrapper cached at attach.
      return null;
    }
    ensureContextWrapper();
    return fragmentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a wrapper built from it and this fragment, so views inflated for
    // this fragment get a context that reaches its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
