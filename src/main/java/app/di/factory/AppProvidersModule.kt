/*
 * Hilt module in the singleton component that builds one app-wide AppsFlyerTracker from the event
 * bus, application and DeviceIdentifier, and a Stripe client using the publishable key from string
 * resources.
 */
package app.di.factory

import android.app.Application
import app.analytics2.AppsFlyerTracker
import app.data2.DeviceIdentifier
import com.valbenex.app.R
import com.stripe.android.Stripe
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import events.EventBus
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class AppProvidersModule {


    /** One for the app, as the tracker subscribes to the process-wide event bus for good. */
    @Provides
    @Singleton
    fun provideAnalyticsTracker(application: Application, eventBus: EventBus, getAnonymousId: DeviceIdentifier): app.analytics2.AppsFlyerTracker {
        return app.analytics2.AppsFlyerTracker(eventBus, application, getAnonymousId)
    }

    /**
     * Unscoped, so each injection point gets a new Stripe instance built from the same resource
     * key.
     */
    @Provides
    fun provideStripe(application: Application): Stripe {
        return Stripe(application, application.getString(R.string.stripe_publishable_key))
    }

}
