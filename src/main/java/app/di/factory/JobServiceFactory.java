/*
 * Has NetworkModule build JobService from the given Retrofit, and returns it through
 * ClassNameHelper.checkNotNull.
 */
package app.di.factory;

import binding.ClassNameHelper;
import binding.Provider;
import com.valbenex.app.services.JobService;

import retrofit2.Retrofit;

public final class JobServiceFactory implements Provider<JobService> {
  public static JobService provide(NetworkModule instance, Retrofit retrofit) {
    return ClassNameHelper.checkNotNull(instance.provideJobService(retrofit));
  }
}
