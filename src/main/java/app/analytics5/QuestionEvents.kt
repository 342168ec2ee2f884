/*
 * Builds TypedEvents for answers in the question flow. Each one uses the job's apiName as its type
 * and apiName plus a question suffix as its name. It carries one "answer" parameter whose text
 * depends on the question.
 */
package app.analytics5

import com.valbenex.common.base.JobType

internal object QuestionEvents {
    /**
     * With isChecked true and addOnName "Salt", the answer is "Added Salt"; with false, it is
     * "Removed Salt".
     */
    fun addOnEvent(jobType: JobType, isChecked: Boolean, addOnName: String): TypedEvent {
        return TypedEvent(
            jobType.apiName,
            jobType.apiName + "_addon_question",
            listOf("answer" to ((if (isChecked) "Added" else "Removed") + ' ' + addOnName))
        )
    }

    /**
     * A null address is sent as an empty answer, so the parameter is always present.
     */
    fun addressEvent(jobType: JobType, address: String?): TypedEvent {
        return TypedEvent(
            jobType.apiName,
            jobType.apiName + "_address_question",
            listOf("answer" to (address ?: ""))
        )
    }

    fun scheduleEvent(jobType: JobType, scheduleTime: String): TypedEvent {
        return TypedEvent(
            jobType.apiName,
            jobType.apiName + "_schedule_question",
            listOf("answer" to scheduleTime)
        )
    }

    fun depthEvent(jobType: JobType, snowDepth: String): TypedEvent {
        return TypedEvent(
            jobType.apiName,
            jobType.apiName + "_depth_question",
            listOf("answer" to snowDepth)
        )
    }
}
