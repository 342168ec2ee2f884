/*
 * Has NetworkModule build the NotificationService from the given Retrofit instance, and hands the
 * result back through ClassNameHelper.checkNotNull.
 */
package app.di.factory;

import binding.ClassNameHelper;
import binding.Provider;
import com.valbenex.app.services.NotificationService;

import retrofit2.Retrofit;

public final class NotificationServiceFactory implements Provider<NotificationService> {
  public static NotificationService provide(NetworkModule instance, Retrofit retrofit) {
    return ClassNameHelper.checkNotNull(instance.provideNotificationService(retrofit));
  }
}
