/*
 * Two event objects, Submit and Reset, form a closed set of edit actions.
 */
package com.lorvinix.valbenex.ui.jobs.managerecurring.editrecurring

sealed class EditGardenRecurringEvent {
    object Submit : EditGardenRecurringEvent()
    object Reset : EditGardenRecurringEvent()
}
