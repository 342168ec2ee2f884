/*
 * Shows a fixed list of Notification2 items in a RecyclerView. onCreateViewHolder inflates one row
 * layout and gives each holder the adapter's click callback. onBindViewHolder hands the item at a
 * position to bind, which fills the texts, the relative time, the action button and a step
 * progress bar.
 */
package notification

import android.graphics.Color
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.media2.TextFormatter
import app.notification.model.Notification2
import com.valbenex.app.R
import com.github.curioustechizen.ago.RelativeTimeTextView
import com.kofigyan.stateprogressbar.StateProgressBar

internal class NotificationAdapter(
    private val items: List<Notification2>,
    private val onItemClick: (Notification2) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as NotificationViewHolder).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.notification_list_item, parent, false)
        return NotificationViewHolder(view, onItemClick)
    }

    class NotificationViewHolder(
        item: View,
        private val onItemClick: (Notification2) -> Unit
    ) : RecyclerView.ViewHolder(item) {
        private val titleView: TextView = itemView.findViewById(R.id.title)
        private val subtitleView: TextView = itemView.findViewById(R.id.subTitle)
        private val bodyView: TextView = itemView.findViewById(R.id.body)
        private val timeView: RelativeTimeTextView = itemView.findViewById(R.id.timestamp)
        private val progressBar: StateProgressBar = itemView.findViewById(R.id.progressBar)
        private val actionButton: Button = itemView.findViewById(R.id.actionButton)

        fun bind(item: Notification2) {
            // The timestamp is taken as seconds and scaled to milliseconds; a null timestamp
            // becomes 0.
            timeView.setReferenceTime((item.updatedTimeStamp?.toLong() ?: 0L) * DateUtils.SECOND_IN_MILLIS)
            titleView.text = item.heading
            // run returns Unit, so the fallback colour applies only when headingColor is null.
            // Color.parseColor throws on a string it cannot parse.
            item.headingColor?.run {
                titleView.setTextColor(Color.parseColor(this))
            } ?: titleView.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.merchant_switch_bg
                )
            )
            subtitleView.text = item.title
            // A null description sets the body text to null.
            bodyView.text = item.description?.let { TextFormatter.format(it) }

            actionButton.text = item.actionButtonText
            // The listener is replaced on every bind, so a recycled row calls back with its
            // current item.
            actionButton.setOnClickListener {
                onItemClick.invoke(item)
            }


            // A null or empty status list hides the bar through the run branch below.
            item.status?.takeIf { it.isNotEmpty() }?.run {
                progressBar.visibility = View.VISIBLE
                progressBar.setStateDescriptionData(item.getStatusTitles())

                // Sizes above 4 all map to FIVE; for example, 7 statuses still show five steps.
                progressBar.setMaxStateNumber(when (this.size) {
                    1 -> StateProgressBar.StateNumber.ONE
                    2 -> StateProgressBar.StateNumber.TWO
                    3 -> StateProgressBar.StateNumber.THREE
                    4 -> StateProgressBar.StateNumber.FOUR
                    else -> StateProgressBar.StateNumber.FIVE
                })

                // indexOfLast gives -1 when no status is achieved.
                val currentStateNumber = this.indexOfLast { it.isAchieved == true }
                // Converts to a one-based step. Nothing achieved and the first achieved both
                // highlight step one. Index 2 highlights step three, index 3 step four; higher
                // indexes stay at step five.
                progressBar.setCurrentStateNumber(when (currentStateNumber) {
                    -1, 0 -> StateProgressBar.StateNumber.ONE
                    1 -> StateProgressBar.StateNumber.TWO
                    2 -> StateProgressBar.StateNumber.THREE
                    3 -> StateProgressBar.StateNumber.FOUR
                    else -> StateProgressBar.StateNumber.FIVE
                })
            } ?: run {
                // Explicitly hidden because a recycled row may still show the bar from an earlier
                // item.
                progressBar.visibility = View.GONE
            }
        }
    }
}
