package photo

/**
 * One photo slot of a photo picker: [path] is the local file path or remote url of the photo, or
 * null for an empty slot waiting for a photo.
 */
data class PhotoItem(var path: String?) {
    /** True while no photo is set in this slot. */
    val isEmpty: Boolean
        get() = path == null
}
