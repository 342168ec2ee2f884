package gallery

import androidx.lifecycle.LifecycleOwner
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible

/**
 * The photos a screen shows in a row (the notes and photos step): a FlexibleAdapter of image items,
 * filled through the "items" binding, that belongs to [lifecycleOwner]'s screen.
 */
class ImageItemAdapter<T : IFlexible<*>>(items: List<T>? = null, stableIds: Boolean = false) :
    FlexibleAdapter<T>(items, null, stableIds) {

    var lifecycleOwner: LifecycleOwner? = null
}
