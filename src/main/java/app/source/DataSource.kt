package app.source

/**
 * Where a loaded image came from.
 */
enum class DataSource { MEMORY_CACHE, MEMORY, DISK, NETWORK }
