package wheel

import android.content.Context
import io.reactivex.n_2

interface WheelItemSource {
    /**
     * Items are delivered through the returned n_2 rather than directly.
     */
    fun load(context: Context): n_2<List<WheelItem>>
}
