/*
 * Creates the onboarding SignUpService from a Retrofit instance via NetworkModule and returns it
 * through ClassNameHelper.checkNotNull.
 */
package app.di.factory;

import binding.ClassNameHelper;
import binding.Provider;
import com.valbenex.app.onboardingv2.signup.service.SignUpService;

import retrofit2.Retrofit;

public final class SignUpServiceFactory implements Provider<SignUpService> {
  public static SignUpService provide(NetworkModule instance, Retrofit retrofit) {
    return ClassNameHelper.checkNotNull(instance.provideSignUpService(retrofit));
  }
}
