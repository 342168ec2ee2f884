/*
 * Presents one job response as a FlexibleAdapter profile row. The item gives the layout and
 * creates the holder. Each bind copies the job's type icon, name, full address and info text into
 * the row through a view binding. Items are equal, and hash alike, when their wrapped jobs are
 * equal.
 */
package app.home.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valbenex.app.R
import app.binding2.ProfileBinding2
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder
import com.lorvinix.valbenex.service.response.active.JobResponse

class JobItem(
    val job: JobResponse
) : AbstractFlexibleItem<JobItem.JobViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.profile

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: JobViewHolder?,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder?.bindJob(job)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): JobViewHolder {
        return JobViewHolder(view, adapter)
    }

    override fun equals(other: Any?): Boolean {
        return other is JobItem && other.job == job
    }

    override fun hashCode(): Int {
        return job.hashCode()
    }

    class JobViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ) : FlexibleViewHolder(view, adapter) {
        private val binding = ProfileBinding2.bind(view)

        fun bindJob(job: JobResponse) {
            // setImageResource needs a resource id, which here comes from the job's type.
            binding.leftIcon.setImageResource(job.jobType.imageResource)
            // The name goes in the footer and the complete address in the title slot.
            binding.footerView.text = job.jobName
            binding.titleView.text = job.address.completeAddress
            binding.subtitleView.text = job.jobInfo
        }
    }
}
