/*
 * Pairs a loaded content entry with a search string that may be null.
 */
package content.model

import rn.ContentApi

data class DetailContentData(
        val api: ContentApi,
        val search: String?
)
