package app.bottomsheet

/**
 * The base of the developer tools' bottom sheet items.
 */
abstract class PlutoBottomSheetBase
