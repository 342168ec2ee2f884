/*
 * Creates the FileUploadService from a Retrofit instance via
 * NetworkModule.provideFileUploadService and returns it through ClassNameHelper.checkNotNull.
 */
package app.di.factory;

import binding.ClassNameHelper;
import binding.Provider;
import com.valbenex.app.services.FileUploadService;

import retrofit2.Retrofit;

public final class FileUploadServiceFactory implements Provider<FileUploadService> {
  public static FileUploadService provide(NetworkModule instance, Retrofit retrofit) {
    return ClassNameHelper.checkNotNull(instance.provideFileUploadService(retrofit));
  }
}
