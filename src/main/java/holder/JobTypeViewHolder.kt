/*
 * Binds a job type to a list row: its display name, an icon, and a click listener that passes the
 * bound JobType back to the callback.
 */
package holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.media2.ImageBindingAdapters
import com.valbenex.common.base.JobType
import app.generated.ResourceIds

class JobTypeViewHolder(item: View, private val onItemClick: (JobType) -> Unit) : RecyclerView.ViewHolder(item) {
	private val titleView = item.findViewById<TextView>(ResourceIds.jobTypeName)
	private val iconView = item.findViewById<ImageView>(ResourceIds.jobTypeImage)

	fun bind(jobType: JobType) {
		titleView.text = jobType.displayName
		// A valid image URL is loaded through the binding adapter; otherwise the bundled
		// imageResource is set directly.
		if (jobType.isImageUrlValid())
			ImageBindingAdapters.bindImageFromUrl(iconView, jobType.imageUrl, false)
		else iconView.setImageResource(jobType.imageResource)
		// The listener is set again on every bind, so a recycled row reports the job type it now
		// shows.
		itemView.setOnClickListener { onItemClick(jobType) }
	}


}
