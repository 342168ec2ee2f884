/*
 * Loads the landing page content for a job type from a bundled JSON asset and parses it with Gson.
 * It runs off the main thread, returns null if the asset cannot be read, and lets parse errors
 * propagate.
 */
package app.landing

import javax.inject.Inject
import android.app.Application

import com.google.gson.Gson
import com.valbenex.common.base.JobType

import landingpage.LandingPageContent

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LandingPageContentLoader @Inject constructor(private val app: Application, private val gson: Gson) {
    /**
     * The block's last expression is the result, so the call yields a nullable LandingPageContent.
     */
    suspend fun loadContent(type: JobType) = withContext(Dispatchers.IO) {
        try {
            // For example, an apiName of abc reads landingcontent/abc.json.
            val fileName = "landingcontent/" + type.apiName+".json"

            val json = app.assets.open(fileName).use { inputStream ->
                val size: Int = inputStream.available()
                val buffer = ByteArray(size)
                inputStream.read(buffer)
                String(buffer, Charsets.UTF_8)
            }
            gson.fromJson(json, LandingPageContent::class.java)
        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        }
    }
}
