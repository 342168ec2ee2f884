/*
 * Has NetworkModule build the UploadImageService from the given Retrofit instance, and hands the
 * result back through ClassNameHelper.checkNotNull.
 */
package app.di.factory;

import binding.ClassNameHelper;
import binding.Provider;
import com.lorvinix.valbenex.service.UploadImageService;

import retrofit2.Retrofit;

public final class UploadImageServiceFactory implements Provider<UploadImageService> {
  public static UploadImageService provide(NetworkModule instance, Retrofit retrofit) {
    return ClassNameHelper.checkNotNull(instance.provideUploadImageService(retrofit));
  }
}
