/*
 * Maps a remote FirebaseJobType onto the JobType entry whose apiName equals its jobType, and
 * copies the remote display name and image URL onto that entry.
 */
package app.jobtypes

import com.valbenex.app.dashboard.model.FirebaseJobType
import com.valbenex.common.base.JobType

object JobTypeLookup {

    fun toJobType(type: FirebaseJobType): JobType? {
        return resolveJobType(type)
    }

    private fun resolveJobType(type: FirebaseJobType): JobType? {
        // Returns null when no entry matches. The first match wins, and the found entry is mutated
        // in place, so every holder of it sees the new values.
        return JobType.entries
            .firstOrNull { it.apiName == type.jobType }
            ?.apply {
                this.displayName = type.displayName
                this.imageUrl = type.imageUrl
            }
    }
}
