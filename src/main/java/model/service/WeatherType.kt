package model.service

/**
 * An enumeration to represent the possible weather types.
 */
enum class WeatherType constructor(val code: Int) {
    /**
     * These codes are compared against WeatherInfo's serialized "type" value, so each must stay
     * unique.
     */
    SUN(0),
    CLOUD(1),
    RAIN(2),
    SNOW(3),
    STORM(4)
}
