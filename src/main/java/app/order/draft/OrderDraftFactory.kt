package app.order.draft

import com.valbenex.common.base.JobType

object OrderDraftFactory {

    /**
     * All three snow types share ValbenexOrderDraft, which keeps the type it is given. Any other type
     * throws.
     */
    fun createFor(jobType: JobType): OrderDraft = when (jobType) {

        JobType.VALBENEX -> ValbenexOrderDraft(jobType)
        JobType.SNOW_BLOWING -> ValbenexOrderDraft(jobType)
        JobType.SNOW_SHOVELING -> ValbenexOrderDraft(jobType)
        JobType.MOWZ -> MowzOrderDraft()
        else -> throw UnsupportedOperationException("$jobType not supported")
    }
}
