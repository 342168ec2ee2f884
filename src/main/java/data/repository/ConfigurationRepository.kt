/*
 * Fetches the configuration and maps it to its custom quote decline reasons, with null entries
 * dropped, as an Observable list.
 */
package data.repository

import javax.inject.Inject
import app.config.Configuration
import configuration.GetConfiguration
import io.reactivex.Observable

class ConfigurationRepository @Inject constructor(
    private val getConfiguration: GetConfiguration,
) {
    fun loadOptions(): Observable<ArrayList<String>> {
        // Each emission gets a new list.
        val mapOptions: (Configuration) -> ArrayList<String> = { it.customQuoteDeclineReasons.filterNotNullTo(ArrayList()) }
        return getConfiguration.fetchConfiguration().map(mapOptions)
    }
}
