package app.ui.style

/**
 * The base of the style data classes (ThemeAttributes).
 */
open class BaseStyleData
