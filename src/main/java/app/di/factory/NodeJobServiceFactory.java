/*
 * Returns the NodeJobService that NetworkModule builds from the supplied Retrofit, after passing
 * it through ClassNameHelper.checkNotNull.
 */
package app.di.factory;

import binding.ClassNameHelper;
import binding.Provider;
import com.lorvinix.valbenex.service.NodeJobService;

import retrofit2.Retrofit;

public final class NodeJobServiceFactory implements Provider<NodeJobService> {
  public static NodeJobService provide(NetworkModule instance, Retrofit retrofit) {
    return ClassNameHelper.checkNotNull(instance.provideNodeJobService(retrofit));
  }
}
