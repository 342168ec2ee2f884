/*
 * Shows a recurring job as a row in a FlexibleAdapter list with a job-type icon, the job name, the
 * full address and a status line. Equality and hash come from the wrapped RecurringJobResponse.
 * The holder's binding is made once, and each bind refills all four views.
 */
package app.home.items

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ProfileBinding2
import app.generated.MixedIds
import app.media2.DateFormatter
import com.lorvinix.valbenex.service.response.recurring.RecurringJobResponse
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

class RecurringJobItem(val job: RecurringJobResponse) :
    AbstractFlexibleItem<RecurringJobItem.RecurringJobViewHolder>() {

    override fun equals(other: Any?): Boolean {
        return other is RecurringJobItem && other.job == job
    }

    override fun hashCode(): Int {
        return job.hashCode()
    }

    override fun getLayoutRes(): Int {
        return MixedIds.profile
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: RecurringJobViewHolder?,
        position: Int,
        payloads: List<Any>?
    ) {
        holder?.bind(job)
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): RecurringJobViewHolder {
        return RecurringJobViewHolder(view, adapter)
    }

    class RecurringJobViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ) : FlexibleViewHolder(view, adapter) {

        private val binding = ProfileBinding2.bind(itemView)

        fun bind(job: RecurringJobResponse) {
            binding.leftIcon.setImageResource(job.jobType.imageResource)
            binding.footerView.text = job.jobName
            binding.titleView.text = job.address.completeAddress

            // Only an isActive of exactly true gives the schedule text; false and null both show
            // "Paused".
            binding.subtitleView.text = if (job.isActive == true) {
                // Builds two lines, the next service date and then the interval, so a
                // recurringDuration of 14 gives "Every 14 Days" on the second line. A null
                // nextService or recurringDuration prints as "null".
                String.format(
                    "NextService: %s\nEvery %s Days",
                    job.nextService?.let { nextService ->
                        DateFormatter.formatShortDate(
                            nextService * 1000L,
                            job.address.timeZone
                        )
                    },
                    job.recurringDuration
                )
            } else {
                "Paused"
            }
        }
    }
}
