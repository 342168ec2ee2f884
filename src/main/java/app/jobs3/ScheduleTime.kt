package app.jobs3

/**
 * One time slot offered on the schedule step (the server's time string), shown by
 * [ScheduleItemModel] and picked by ScheduleViewModel.
 */
data class ScheduleTime(val time: String)
