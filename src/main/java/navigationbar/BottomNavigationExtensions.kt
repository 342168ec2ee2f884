package navigationbar

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Shows the home screen's bottom bar, used on its top-level destinations.
 */
fun BottomNavigationView.showBottomNavigation() {
    visibility = View.VISIBLE
}

/**
 * Hides the home screen's bottom bar on destinations that are not top-level, giving the space to the content.
 */
fun BottomNavigationView.hideBottomNavigation() {
    visibility = View.GONE
}
