package wheel

import android.content.Context
import io.reactivex.Observable

interface WheelItemSource {
    /**
     * Items are delivered through the returned Observable rather than directly.
     */
    fun loadItems(app: Context): Observable<List<WheelItem>>
}
