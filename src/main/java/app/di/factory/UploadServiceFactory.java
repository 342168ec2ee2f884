/*
 * Returns the UploadService that NetworkModule builds from the supplied Retrofit, after passing it
 * through ClassNameHelper.checkNotNull.
 */
package app.di.factory;

import binding.ClassNameHelper;
import binding.Provider;
import com.lorvinix.valbenex.service.UploadService;

import retrofit2.Retrofit;

public final class UploadServiceFactory implements Provider<UploadService> {
  public static UploadService provide(NetworkModule instance, Retrofit retrofit) {
    return ClassNameHelper.checkNotNull(instance.provideUploadService(retrofit));
  }
}
