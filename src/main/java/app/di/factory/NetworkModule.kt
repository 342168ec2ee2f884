/*
 * Hilt singleton-component module that assembles the networking stack. One OkHttpClient carries
 * the device-header interceptor, AuthInterceptor, 20-second timeouts and
 * SessionTokenAuthenticator. Retrofit instances are built on that client against base URLs read
 * from string resources. Each service provider picks its Retrofit by qualifier, either
 * @Named("primary") or the unqualified secondary instance, while VisionService builds its own
 * Retrofit inline. No provider here is scoped, so every injection builds a fresh client, Retrofit
 * and service proxy.
 */
package app.di.factory

import android.app.Application
import app.data2.SessionTokenAuthenticator
import com.valbenex.app.R
import com.valbenex.app.common.api.JobService2
import com.valbenex.app.landscaping.veltatra.service.MulchService
import com.valbenex.app.jobs.compltedjob.service.CompletedJobService
import com.valbenex.app.onboardingv2.signup.service.SignUpService
import com.valbenex.app.payments.displaycards.retrofit.PaymentService
import app.prefs.UserPrefs
import com.valbenex.app.services.AddressService
import com.valbenex.app.services.CustomerService
import com.valbenex.app.services.FileUploadService
import com.valbenex.app.services.JobService
import com.valbenex.app.services.NotificationService
import com.valbenex.app.services.TokenService
import com.valbenex.app.services.VisionService
import com.google.gson.GsonBuilder
import com.lorvinix.valbenex.service.AddressServiceNode
import com.lorvinix.valbenex.service.BannerService
import com.lorvinix.valbenex.service.CreditService
import com.lorvinix.valbenex.service.DashBoardService
import com.lorvinix.valbenex.service.LoginService
import com.lorvinix.valbenex.service.NodeJobService
import com.lorvinix.valbenex.service.QuoteService
import com.lorvinix.valbenex.service.RubyQuoteService
import com.lorvinix.valbenex.service.UploadImageService
import com.lorvinix.valbenex.service.UploadService
import com.lorvinix.valbenex.service.UserService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.lang.reflect.Modifier
import java.util.concurrent.TimeUnit
import javax.inject.Named
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {

    @Provides
    fun provideOkHttpClient(preference: UserPrefs, idHeadersInterceptor: AuthInterceptor, application: Application): okhttp3.OkHttpClient {
        val builder = okhttp3.OkHttpClient.Builder()
        // Application interceptors run in the order they are added, so device headers are already
        // set when AuthInterceptor sees the request.
        builder.addInterceptor(DeviceHeadersInterceptor(application, preference))
        builder.addInterceptor(idHeadersInterceptor)
        // A timeout surfaces as SocketTimeoutException, which ResponseErrorTransformer turns into
        // a synthetic 5002 response.
        builder.writeTimeout(20, TimeUnit.SECONDS)
        builder.readTimeout(20, TimeUnit.SECONDS)
        builder.connectTimeout(20, TimeUnit.SECONDS)
        // OkHttp consults the authenticator on a 401 response; it returns either a request to
        // retry or null to give up.
        builder.authenticator(SessionTokenAuthenticator(preference, application))
        return builder.build()
    }


    // Three Retrofit instances: the camelCase "Node" services take @Named("primary"), the snake_case
    // v2-v5 services the unqualified one (provideRetrofitSecondary); nothing injects "default" now.
    @Provides @Named("default")
    fun provideRetrofit(okHttpClient: okhttp3.OkHttpClient, application: Application): Retrofit = Retrofit.Builder()
            .baseUrl(application.getString(R.string.base_url_default))
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().excludeFieldsWithModifiers(Modifier.TRANSIENT).create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient)
            .build()


    /**
     * The unqualified Retrofit parameter resolves to provideRetrofitSecondary, so BannerService
     * calls go to base_url_secondary.
     */
    @Provides
    fun provideBannerService(retrofit: Retrofit): BannerService {
        return retrofit.create(BannerService::class.java)
    }

    @Provides
    fun provideLoginService(retrofit: Retrofit): LoginService {
        return retrofit.create(LoginService::class.java)
    }

    @Provides
    fun provideAddressService(retrofit: Retrofit): AddressService {
        return retrofit.create(AddressService::class.java)
    }

    @Provides
    fun provideCustomerService(retrofit: Retrofit): CustomerService {
        return retrofit.create(CustomerService::class.java)
    }

    @Provides
    fun provideFileUploadService(retrofit: Retrofit): FileUploadService {
        return retrofit.create(FileUploadService::class.java)
    }

    /**
     * Written with its full package name to keep it apart from the other job service types bound
     * in this module; it is served by the secondary instance.
     */
    @Provides
    fun provideJobService(retrofit: Retrofit): com.valbenex.app.services.JobService {
        return retrofit.create(com.valbenex.app.services.JobService::class.java)
    }

    @Provides
    fun provideMulchService(retrofit: Retrofit): MulchService {
        return retrofit.create(MulchService::class.java)
    }

    @Provides
    fun provideNodeJobService(@Named("primary") retrofit: Retrofit): NodeJobService {
        return retrofit.create(NodeJobService::class.java)
    }

    @Provides
    fun provideNotificationService(retrofit: Retrofit): com.valbenex.app.services.NotificationService {
        return retrofit.create(com.valbenex.app.services.NotificationService::class.java)
    }

    @Provides
    fun provideJobService2(retrofit: Retrofit): JobService2 {
        return retrofit.create(JobService2::class.java)
    }

    /**
     * QuoteService and the other primary-qualified services use GsonConverterFactory.create() with
     * a default Gson, not the transient-only exclusion set on the default and vision builders.
     */
    @Provides
    fun provideQuoteService(@Named("primary") retrofit: Retrofit): QuoteService {
        return retrofit.create(QuoteService::class.java)
    }


    @Provides
    fun provideCreditService(@Named("primary") retrofit: Retrofit): CreditService {
        return retrofit.create(CreditService::class.java)
    }

    @Provides
    fun provideRubyQuoteService(@Named("primary") retrofit: Retrofit): RubyQuoteService {
        return retrofit.create(RubyQuoteService::class.java)
    }

    /**
     * TokenService also resolves against base_url_primary through the primary qualifier.
     */
    @Provides
    fun provideTokenService(@Named("primary") retrofit: Retrofit): com.valbenex.app.services.TokenService {
        return retrofit.create(com.valbenex.app.services.TokenService::class.java)
    }

    @Provides
    fun provideUploadService(@Named("primary") retrofit: Retrofit): UploadService {
        return retrofit.create(UploadService::class.java)
    }

    @Provides
    fun provideDashBoardService(retrofit: Retrofit): DashBoardService {
        return retrofit.create(DashBoardService::class.java)
    }

    /**
     * The imported AddressService name refers to the other interface, so this one is written with
     * its full package; it uses the secondary instance.
     */
    @Provides
    fun provideMvvmAddressService(retrofit: Retrofit): com.lorvinix.valbenex.service.AddressService {
        return retrofit.create(com.lorvinix.valbenex.service.AddressService::class.java)
    }

    @Provides
    fun provideAddressServiceNode(@Named("primary") retrofit: Retrofit): AddressServiceNode {
        return retrofit.create(AddressServiceNode::class.java)
    }

    /**
     * CompletedJobService, like the other unqualified services, shares the secondary Retrofit and
     * its base URL.
     */
    @Provides
    fun provideCompletedJobService(retrofit: Retrofit): CompletedJobService {
        return retrofit.create(CompletedJobService::class.java)
    }

    /**
     * Retrofit's baseUrl() throws unless the resource value is a valid URL whose path ends in a
     * slash.
     */
    @Provides @Named("primary")
    fun provideRetrofitPrimary(okHttpClient: okhttp3.OkHttpClient, application: Application): Retrofit {
        return Retrofit.Builder()
            .baseUrl(application.getString(R.string.base_url_primary))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient)
            .build()
    }


    /**
     * Having no qualifier, it satisfies every plain Retrofit parameter in this module; a second
     * unqualified Retrofit binding would make Dagger fail at compile time with a duplicate
     * binding.
     */
    @Provides
    fun provideRetrofitSecondary(okHttpClient: okhttp3.OkHttpClient, application: Application): Retrofit {
        // The call adapter and converter are registered in the opposite order to the primary
        // builder, which has no effect because Retrofit keeps the two lists separate.
        return Retrofit.Builder()
            .baseUrl(application.getString(R.string.base_url_secondary))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
    }

    /**
     * PaymentService, SignUpService, UploadImageService and UserService all resolve to the
     * secondary Retrofit.
     */
    @Provides
    fun providePaymentService(retrofit: Retrofit): PaymentService {
        return retrofit.create(PaymentService::class.java)
    }

    @Provides
    fun provideSignUpService(retrofit: Retrofit): SignUpService {
        return retrofit.create(SignUpService::class.java)
    }

    @Provides
    fun provideUploadImageService(retrofit: Retrofit): UploadImageService {
        return retrofit.create(UploadImageService::class.java)
    }

    @Provides
    fun provideUserService(retrofit: Retrofit): UserService {
        return retrofit.create(UserService::class.java)
    }

    /**
     * VisionService gets a private Retrofit against base_url_vision, rebuilt on each provision. It
     * shares the OkHttpClient, and with it the headers, timeouts and authenticator.
     */
    @Provides
    fun provideVisionService(okHttpClient: okhttp3.OkHttpClient, application: Application): VisionService {
        return Retrofit.Builder()
            .baseUrl(application.getString(R.string.base_url_vision))
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().excludeFieldsWithModifiers(Modifier.TRANSIENT).create()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(okHttpClient)
            .build().create(VisionService::class.java)
    }

}
