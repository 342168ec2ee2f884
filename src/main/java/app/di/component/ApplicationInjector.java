/*
 * BaseConsumerApplication casts the singleton component to this entry point and calls
 * injectApplication to fill the application's injected fields.
 */
package app.di.component;

import com.valbenex.app.applicaiton.ConsumerApplication;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ConsumerApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface ApplicationInjector {
  void injectApplication(ConsumerApplication consumerApplication);
}
