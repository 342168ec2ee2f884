/*
 * Callback for a click on a list item, given its position and view.
 */
package listener

import android.view.View

interface ItemClickListener {

    fun onItemClick(position: Int, v: View)

}
