/*
 * Declares one suspending fetch that takes a request holding an item and a size.
 */
package app.data

interface DataLoader {

    interface LoadRequest {
        val item: y.i?
        val size: z.i
    }

    suspend fun fetch(request: LoadRequest): y.j_2
}
