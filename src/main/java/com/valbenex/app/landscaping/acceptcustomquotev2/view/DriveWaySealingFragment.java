package com.valbenex.app.landscaping.acceptcustomquotev2.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.valbenex.app.R;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import dialog.DialogActivity;

/**
 * Hilt base of VelreRoActivity (the custom quote review/accept screen): injects the activity once,
 * when its context first becomes available, and holds the screen's frame: a step progress bar, a
 * fragment container, a close control (onCancelClicked) and a submit button (onSubmitClicked)
 * whose label is messageView.
 */
public abstract class DriveWaySealingFragment extends DialogActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private Binding binding;

  /** Views of the activity_velrero layout. */
  public static final class Binding {
    public final ProgressBar progressBar;

    public final TextView messageView;

    Binding(View root) {
      progressBar = root.findViewById(R.id.progressBar);
      messageView = root.findViewById(R.id.messageView);
    }
  }

  DriveWaySealingFragment() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  /** Job type string of the quote shown on this screen. */
  public abstract String getJobTypeText();

  /** Moves the step progress bar to the given step. */
  public abstract void setProgressValue(int progress);

  public abstract void onCancelClicked();

  public abstract void onSubmitClicked();

  public Binding binding() {
    return binding;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_velrero);
    binding = new Binding(getWindow().getDecorView());
    findViewById(R.id.closeButton).setOnClickListener(v -> onCancelClicked());
    binding.messageView.setOnClickListener(v -> onSubmitClicked());
  }

  /** The presenter reports the current step as the screen's "title": it is shown on the progress bar. */
  @Override
  public void setTitle(int step) {
    setProgressValue(step);
  }

  /** Hides the submit button (steps that act through their own content). */
  public void hideLoading() {
    binding.messageView.setVisibility(View.GONE);
  }

  /** Shows the submit button again. */
  public void navigateBack() {
    binding.messageView.setVisibility(View.VISIBLE);
  }

  /** Shows newFragment in the container with the given enter and exit animations. */
  public void replaceFragment(Fragment newFragment, int animIn, int animOut) {
    getSupportFragmentManager()
        .beginTransaction()
        .setCustomAnimations(animIn, animOut)
        .replace(R.id.fragmentContainer, newFragment)
        .commit();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((VelreRoActivityInjector) generatedComponent()).injectActivity(UnsafeCasts.<VelreRoActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
