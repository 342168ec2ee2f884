/*
 * Wraps the shared FirebaseRemoteConfig instance. getConfigSync returns a Completable that first
 * applies settings and defaults, then fetches and activates remote values. The property getters
 * read the active values at the moment they are called, so a read made before that Completable
 * completes sees only defaults or values activated earlier. Each JSON-backed getter parses its
 * key's string with a new Gson through the instrumentation wrapper, and most of them put a
 * built-in default in place of a null parse result.
 */
package com.valbenex.app.events.firebase.remoteconfig

import cleanup.YardCleanupDebrisOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.valbenex.app.dashboard.model.FirebaseJobType
import com.valbenex.app.events.firebase.remoteconfig.model.SchedulePageConfig
import app.remoteconfig.model.MelrorixConfig
import app.remoteconfig.model.GutterConfig
import app.remoteconfig.model.GutterOption
import app.remoteconfig.model.MaxMinRange
import app.remoteconfig.model.MowzPlan
import app.remoteconfig.model.PhotographyConfig
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import app.generated.XmlIds
import app.config.ServiceType
import app.remoteconfig.RemoteConfigSettings
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import javax.inject.Inject

@Instrumented
class RemoteConfigSource @Inject constructor() {


    /**
     * Turns the Task-based fetchAndActivate into a Completable. Completable.create runs its body
     * on each subscription, so nothing is fetched until something subscribes, and every
     * subscription starts a new fetch.
     */
    private fun FirebaseRemoteConfig.fetchAndActivateCompletable(): Completable {
        val remoteConfig = this
        return Completable.create { emitter -> emitFetchResult(remoteConfig, emitter) }
    }

    private fun emitFetchResult(remoteConfig: FirebaseRemoteConfig, emitter: CompletableEmitter) {
        // The Task completes on its own, so the emitter is only settled inside the completion
        // listener.
        remoteConfig.fetchAndActivate().addOnCompleteListener {
            onFetchTaskComplete(emitter, it)
        }
    }

    private fun onFetchTaskComplete(emitter: CompletableEmitter, task: Task<*>) {
        if (task.isSuccessful) {
            emitter.onComplete()
        } else {
            // When the task fails, its exception becomes the stream's error, so subscribers see
            // the failure and not a completion.
            emitter.onError(task.exception!!)
        }
    }

    // Applies the config settings and defaults before running the remote request.
    private fun buildFetchCompletable(): Completable {
        // andThen subscribes to the fetch only after the settings step signals completion, so the
        // fetch runs with the new settings and defaults already applied.
        return Completable.create { applyRemoteConfigSettings(it) }
            .andThen(FirebaseRemoteConfig.getInstance().fetchAndActivateCompletable())
    }

    private fun applyRemoteConfigSettings(emitter: CompletableEmitter) {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // whenAll waits for both tasks. The listener then completes the emitter whether or not
        // they succeeded, so a failed settings or defaults update does not stop the fetch that
        // follows.
        Tasks.whenAll(
            remoteConfig.setConfigSettingsAsync(RemoteConfigSettings.Builder().build()),
            remoteConfig.setDefaultsAsync(XmlIds.defaults)
        ).addOnCompleteListener { emitter.onComplete() }
    }

    /**
     * Each subscription repeats the whole sequence of applying settings and then fetching.
     */
    fun getConfigSync(): Completable = buildFetchCompletable()

    /**
     * An empty string under the key makes Gson return null, and that selects the built-in caption.
     */
    val photographyConfig: PhotographyConfig
        get() {
            val photographyConfigJson = FirebaseRemoteConfig.getInstance().getString("photographyConfig")
            return GsonInstrumentation.fromJson<PhotographyConfig>(
                Gson(),
                photographyConfigJson,
                PhotographyConfig::class.java
            )
                ?: PhotographyConfig("This is the date the partner will take the photos. Photos will be available within 72 hours of service.")
        }

    val consumerDashboardServices: List<FirebaseJobType>
        get() {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            // The anonymous TypeToken subclass keeps the generic List<FirebaseJobType> type, so
            // Gson builds FirebaseJobType elements instead of untyped maps. A null parse becomes
            // an empty list.
            val serviceListType = object : TypeToken<List<FirebaseJobType>>() {}.type
            val servicesJsonString = remoteConfig.getString("consumer_dashboard_services")
            return GsonInstrumentation.fromJson<List<FirebaseJobType>>(
                Gson(),
                servicesJsonString,
                serviceListType
            )
                ?: emptyList()
        }


    /**
     * The fallback passes two MaxMinRange values and a caption in constructor order.
     */
    val melrorixConfig: MelrorixConfig
        get() {
            val melrorixConfigJson = FirebaseRemoteConfig.getInstance().getString("melrorixConfig")
            return GsonInstrumentation.fromJson<MelrorixConfig>(
                Gson(),
                melrorixConfigJson,
                MelrorixConfig::class.java
            ) ?: MelrorixConfig(
                MaxMinRange(8, 1),
                MaxMinRange(6, 1),
                "Take your yard a step further"
            )
        }

    /**
     * The fallback holds two lists of four options each, indexed 0 to 3, and every option's flag
     * is false.
     */
    val gutterConfig: GutterConfig
        get() {
            val gutterConfigJson = FirebaseRemoteConfig.getInstance().getString("gutterConfig")
            return GsonInstrumentation.fromJson<GutterConfig>(
                Gson(),
                gutterConfigJson,
                GutterConfig::class.java
            ) ?: GutterConfig(
                listOf(
                    GutterOption("1 story", 0, false),
                    GutterOption("2 stories", 1, false),
                    GutterOption("3 stories", 2, false),
                    GutterOption("Over 3 stories", 3, false),
                ), listOf(
                    GutterOption("0 - 1500 sq.ft", 0, false),
                    GutterOption("1501 - 2000 sq.ft", 1, false),
                    GutterOption("2000 - 2500 sq.ft", 2, false),
                    GutterOption("Over 2500 sq.ft", 3, false),
                )
            )
        }

    val yardCleanupDebrisOptions: YardCleanupDebrisOptions
        get() {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val optionsJson = remoteConfig.getString("yardCleanupDebrisOptions")
            return GsonInstrumentation.fromJson<YardCleanupDebrisOptions>(
                Gson(),
                optionsJson,
                YardCleanupDebrisOptions::class.java
            )
        }

    /**
     * The fallback is a MowzPlan built from a fixed number and a label.
     */
    val mowzPlan: MowzPlan
        get() {
            val mowzPlanJson = FirebaseRemoteConfig.getInstance().getString("mowzPlan")
            return GsonInstrumentation.fromJson<MowzPlan>(
                Gson(),
                mowzPlanJson,
                MowzPlan::class.java
            ) ?: MowzPlan(
                1001,
                "7-day recurring plan"
            )
        }
    /**
     * A plain string read, with no JSON parsing or fallback.
     */
    val orderSuccessCouponPopupHeaderText: String
        get() {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            return remoteConfig.getString("orderSuccessCouponPopupHeaderText")
        }

    /**
     * Entries are looked up by ServiceType.name. A type with no entry returns null, so callers must
     * handle a missing page config.
     */
    fun getSchedulePageConfig(jobType: ServiceType): SchedulePageConfig? {
        // A missing or empty JSON value parses to a null map, and that also gives a null result.
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // This is a map type token because the JSON is one object keyed by service-type name.
        val scheduleStringTypeMap = object : TypeToken<Map<String, SchedulePageConfig>>() {}.type
        val optionsJson = remoteConfig.getString("schedule_page_config")
        val map: Map<String, SchedulePageConfig>? = GsonInstrumentation.fromJson<Map<String, SchedulePageConfig>>(
            Gson(), optionsJson, scheduleStringTypeMap
        )
        return map?.get(jobType.name)
    }

    val yardCleanupPlanTitle: String
        get() {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            return remoteConfig.getString("yardCleanupPlanTitle")
        }
    val yardSeasonName: String
        get() {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            return remoteConfig.getString("yardSeasonName")
        }
    /**
     * Read as a boolean flag from the active or default values.
     */
    val isShowNewMowzPlanScreen: Boolean
        get() {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            return remoteConfig.getBoolean("showNewMowzPlanScreen")
        }
}
