/*
 * Supplies an event bus, a Gson instance and the app's private shared preferences to the singleton
 * Hilt component; none of these providers is scoped, so Dagger calls them again for each
 * injection.
 */
package app.di2

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import events.EventBus

@Module
@InstallIn(SingletonComponent::class)
class ProvidersModule {


    @Provides
    fun provideHelper(): EventBus = EventBus()

    @Provides
    fun provideGson(): Gson {
        return Gson()
    }


    @Provides
    fun providePreferences(app: Application): SharedPreferences {
        // The preferences file is named after the application's package name.
        return app.getSharedPreferences(app.packageName, Context.MODE_PRIVATE)
    }
}
