/*
 * Stores cache entries on disk through a DiskLruCache, where each entry is a pair of files: slot 0
 * holds metadata and slot 1 holds data, so VALUE_COUNT is 2. Keys are hashed into hex names before
 * they reach the underlying cache. get and edit return wrappers that expose file paths, so callers
 * read and write those files directly and then close or abort.
 */
package app.mitanix

import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path
import sr.TaskRunner

/**
 * Okio based implementation for [CacheBackend].
 */
class OkioDiskCache(
        val maxSize: Long,
        val directory: Path,
        override val fileSystem: FileSystem,
        taskRunner: TaskRunner
) : CacheBackend {

    companion object {
        private const val DATA_FILE = 1
        private const val VALUE_COUNT = 2
    }

    private val diskLruCache = DiskLruCache(
        fileSystem, directory, taskRunner, maxSize, 1, VALUE_COUNT
    )

    /**
     * Converts any key into the hex form of what I() returns for its UTF-8 bytes, so the stored
     * entry name contains only hex characters.
     */
    private fun hashKey(key: String): String {
        return key.encodeUtf8().I().hex()
    }

    override fun get(key: String): CacheSnapshot? {
        val snapshot = diskLruCache[hashKey(key)] ?: return null
        return OkioSnapshot(snapshot)
    }

    override fun edit(key: String): CacheEditor? {
        val editor = diskLruCache.edit(hashKey(key)) ?: return null

        return OkioEditor(editor)
    }

    private class OkioSnapshot(private val snapshot: DiskLruSnapshot) : CacheSnapshot {

        override val data: Path
            get() = snapshot.path(DATA_FILE)

        /**
         * DATA_FILE - 1 is slot 0, the metadata file. OkioEditor uses the same offset, so reads
         * and writes point at the same file.
         */
        override val metadata: Path
            get() = snapshot.path(OkioDiskCache.DATA_FILE - 1)

        override fun edit(): CacheEditor? {
            val editor = snapshot.edit() ?: return null
            return OkioEditor(editor)
        }

        override fun close() {
            snapshot.close()
        }
    }

    private class OkioEditor(private val editor: DiskLruEditor) : CacheEditor {

        override val data: Path
            get() = editor.path(DATA_FILE)

        override val metadata: Path
            get() = editor.path(DATA_FILE - 1)

        override fun snapshot(): CacheSnapshot? {
            val snapshot = editor.snapshot() ?: return null
            return OkioSnapshot(snapshot)
        }

        override fun abort() {
            editor.abort()
        }
    }
}
