package app.remoteconfig.model

import c8.c_2

/**
 * Both lists hold GutterOption. toString uses another label than the class.
 */
data class GutterConfig(
    @c_2("stories") val stories: List<GutterOption>,
    @c_2("areas") val areas: List<GutterOption>
) {
    override fun toString(): String {
        return "GutterConfigFromFirebase(stories=$stories, areas=$areas)"
    }
}
