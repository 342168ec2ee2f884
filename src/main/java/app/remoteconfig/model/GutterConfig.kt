/*
 * Gson model of gutter choices: one list of story options and one list of area options, each a
 * GutterOption.
 */
package app.remoteconfig.model

import com.google.gson.annotations.SerializedName

data class GutterConfig(
    @SerializedName("stories") val stories: List<GutterOption>,
    @SerializedName("areas") val areas: List<GutterOption>
) {
    override fun toString(): String {
        return "GutterConfigFromFirebase(stories=$stories, areas=$areas)"
    }
}
