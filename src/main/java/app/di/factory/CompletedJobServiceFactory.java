/*
 * Has NetworkModule build the CompletedJobService from the given Retrofit instance, and hands the
 * result back through ClassNameHelper.checkNotNull.
 */
package app.di.factory;

import binding.ClassNameHelper;
import binding.Provider;
import com.valbenex.app.jobs.compltedjob.service.CompletedJobService;

import retrofit2.Retrofit;

public final class CompletedJobServiceFactory implements Provider<CompletedJobService> {
  public static CompletedJobService provide(NetworkModule instance, Retrofit retrofit) {
    return ClassNameHelper.checkNotNull(instance.provideCompletedJobService(retrofit));
  }
}
