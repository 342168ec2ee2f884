package app.share

/**
 * Sealed, so a when over actions can be exhaustive.
 */
sealed class ShareAction {

    data class ShareAsText(val shareable: Shareable) : ShareAction()

    data class ShareAsCopy(val shareable: Shareable) : ShareAction()

    // type: MIME type of the shared file
    data class ShareAsFile(val shareable: Shareable, val type: String = "text/*") : ShareAction()
}
