/*
 * Application base class that owns the singleton dependency component and injects the application
 * before startup continues. The component manager creates the component on first request through
 * the supplier and passes this application as its context. onCreate then calls injectOnce, which
 * casts that component to ApplicationInjector and injects the concrete ConsumerApplication.
 */
package app.di.component;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;

import com.valbenex.app.applicaiton.ConsumerApplication;
import com.valbenex.app.applicaiton.DaggerConsumerApplication_HiltComponents_SingletonC;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseConsumerApplication extends MultiDexApplication implements GeneratedComponentManagerHolder {
  /**
   * Guards injection so that repeated injectOnce calls do nothing; it is set before injecting, so
   * an injection that throws is not attempted again.
   */
  private boolean injected = false;
  // Builds the singleton component lazily, bound to this application's context.
  private final ApplicationComponentManager appComponentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
     return DaggerConsumerApplication_HiltComponents_SingletonC.builder()
     .applicationContextModule(new ApplicationContextModule(BaseConsumerApplication.this))
     .build(); 
    }
  });

  @Override
  public ApplicationComponentManager componentManager() {
    return appComponentManager;
  }

  // Injects the application's members only on the first call.
  protected void injectOnce() {
    if (!injected) {
      injected = true;
      ((ApplicationInjector) generatedComponent()).injectApplication(UnsafeCasts.<ConsumerApplication>unsafeCast(this));
    }
  }

  @Override
  public Object generatedComponent() {
     return componentManager().generatedComponent();
   }

  @Override
  @CallSuper
  public void onCreate() {
    // Injecting before super.onCreate means the fields are already set when the superclass's
    // startup runs.
    injectOnce();
    super.onCreate();
  }
}
