/*
 * Feeds paged JobResponse items into a list and binds each one to a row. The row shows the job's
 * type icon, name and address, plus either a state and price line or a rate button. Row taps go to
 * the listener set through setOnRateClickedListener, while the rate button uses the constructor
 * callback; both receive the item and its position. After a rating is saved elsewhere,
 * updateRating changes the loaded item in place and redraws that row.
 */
package jobs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ProfileBinding2
import com.lorvinix.valbenex.service.response.active.JobResponse

class JobAdapter(
    private val onRateClicked: (JobResponse, Int) -> Unit,
) : PagingDataAdapter<JobResponse, JobAdapter.JobViewHolder>(diffCallback) {
    /**
     * Optional and replaceable at any time; row taps are ignored while it is null, and the item it
     * receives may be null for a paging placeholder.
     */
    private var onRateClickedListener: ((JobResponse?, Int) -> Unit)? = null

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<JobResponse>() {
            override fun areItemsTheSame(oldItem: JobResponse, newItem: JobResponse): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(oldItem: JobResponse, newItem: JobResponse): Boolean =
                oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: JobViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JobViewHolder {
        val binding = ProfileBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
        return JobViewHolder(binding, onRateClicked).apply {
            itemView.setOnClickListener {
                // Read at click time because the row may have moved since it was bound;
                // NO_POSITION means the holder is no longer in the adapter.
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                onRateClickedListener?.invoke(getItem(position), position)
            }
        }
    }

    fun setOnRateClickedListener(listener: ((JobResponse?, Int) -> Unit)?) {
        onRateClickedListener = listener
    }

    fun updateRating(position: Int, ratingID: String?, rating: Int) {
        // -1 is RecyclerView's NO_POSITION value; a null ratingID leaves the item unchanged, and
        // ratingID is used only in this check.
        if (position == -1 || ratingID == null) return
        getItem(position)?.ratingDetails?.rating = rating
        notifyItemChanged(position)
    }

    class JobViewHolder(
        private val binding: ProfileBinding2, private val onRateClicked: (JobResponse, Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(job: JobResponse) {
            binding.leftIcon.setImageResource(job.jobType.imageResource)
            binding.footerView.setText(job.jobName)
            binding.titleView.setText(job.address.completeAddress)
            // For state "pending" and price 20 this reads "Pending | 20"; with no price it reads
            // only "Pending".
            binding.subtitleView.setText(
                if (job.jobPrice != null) {
                    String.format(
                        "%s | %s", job.state.replaceFirstChar { it.titlecase() }, job.jobPrice
                    )
                } else job.state.replaceFirstChar { it.titlecase() }
            )
            // The rate button replaces the job info line when a rating can be given.
            val showRating = job.showRatingOption()
            binding.button.visibility = if (showRating) {
                View.VISIBLE
            } else {
                View.GONE
            }
            binding.subtitleView.visibility = if (showRating) {
                View.GONE
            } else {
                View.VISIBLE
            }
            binding.button.setOnClickListener { onRateClicked(job, absoluteAdapterPosition) }
        }
    }
}
