/*
 * Has NetworkModule build JobService2 from the given Retrofit, and returns it through
 * ClassNameHelper.checkNotNull.
 */
package app.di.factory;

import binding.ClassNameHelper;
import binding.Provider;
import com.valbenex.app.common.api.JobService2;

import retrofit2.Retrofit;

public final class JobService2Factory implements Provider<JobService2> {
  public static JobService2 provide(NetworkModule instance, Retrofit retrofit) {
    return ClassNameHelper.checkNotNull(instance.provideJobService2(retrofit));
  }
}
