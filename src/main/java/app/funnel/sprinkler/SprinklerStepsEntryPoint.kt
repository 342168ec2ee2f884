package app.funnel.sprinkler

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/**
 * Fills the injected fields of the sprinkler steps whose Hilt bases inject only the base type
 * (the address picker, the wheel): each step calls its method once it is attached.
 */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface SprinklerStepsEntryPoint {
    fun injectServiceDetails(fragment: ServiceDetailsFragment)

    fun injectLawnSize(fragment: LawnSizeFragment)

    fun injectSchedule(fragment: ScheduleFragment2)
}
