/*
 * Maps a weather payload's numeric type code to a drawable id for display, alongside its
 * temperature.
 */
package model.service

import app.generated.DrawableIds
import com.google.gson.annotations.SerializedName

/**
 * Holds weather information.
 */
data class WeatherInfo (
        @SerializedName("type")
        private val weatherType: Int,
        @SerializedName("temperature")
        val temperature: Int
) {

    val weatherIcon: Int
        get() = when {
            weatherType == WeatherType.SUN.code -> DrawableIds.weatherSun
            weatherType == WeatherType.CLOUD.code -> DrawableIds.weatherCloud
            weatherType == WeatherType.RAIN.code -> DrawableIds.weatherRain
            weatherType == WeatherType.SNOW.code -> DrawableIds.weatherSnow
            weatherType == WeatherType.STORM.code -> DrawableIds.weatherSnow
            else -> DrawableIds.weatherSun
        }
}
