// Stand-in for the Places SDK's old Autocomplete screen (removed in Places 6.x, not served by the registry):
// the display modes the screen can be asked for; the stand-in shows the same plain screen for both.
package com.google.android.libraries.places.widget.model

/** How the address search screen is shown: over the caller or full screen. */
enum class AutocompleteActivityMode { FULLSCREEN, OVERLAY }
