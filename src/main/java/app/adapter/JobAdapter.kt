/*
 * Feeds a RecyclerView whose first row is an address bar and whose other rows are job types, one
 * per entry of arrayOfService. The header and item holders get their click callbacks when they are
 * created. When the header is bound, it shows whatever address setAddress last stored.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valbenex.app.R
import com.lorvinix.valbenex.service.response.address.AddressResponse
import com.valbenex.common.base.JobType
import holder.AddressViewHolder
import holder.JobTypeViewHolder

class JobAdapter(
    val arrayOfService: ArrayList<JobType>,
    private val onItemClick: (JobType) -> Unit,
    private val onAddressBarClick: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val headerType = 1
    private val itemType = 3
    private var address: AddressResponse? = null

    // One extra row for the address bar header
    override fun getItemCount(): Int = arrayOfService.size + 1

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) headerType else itemType
    }

    /**
     * Only stores the value; the header shows it the next time it is bound.
     */
    fun setAddress(address: AddressResponse?) {
        this.address = address
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == headerType) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.address_bar, parent, false)
            AddressViewHolder(view, onAddressBarClick)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.job_type_item, parent, false)
            JobTypeViewHolder(view, onItemClick)
        }
    }

    /**
     * Items are shifted by one because of the header: with three job types the count is 4, and
     * position 2 binds arrayOfService[1].
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is JobTypeViewHolder -> holder.bind(arrayOfService[position - 1])
            is AddressViewHolder -> holder.bind(address)
        }
    }
}
