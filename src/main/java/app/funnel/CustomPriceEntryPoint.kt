package app.funnel

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

/**
 * Fills CustomPriceFragment's injected fields: its Hilt base injects only SelnoTiaFragment's
 * members, so the step calls this once it is attached.
 */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface CustomPriceEntryPoint {
    fun inject(fragment: CustomPriceFragment)
}
