/*
 * Stores cache entries on disk through a Journal, exposing them as Cache snapshots and editors.
 * Every caller key is hashed before it reaches the journal. Each entry holds two files: index 0
 * for metadata and index 1 for data. Writes go through an Editor that ends with abort, or with
 * commit, which yields a Snapshot unless the journal returns null.
 */
package app.diskcache

import okio.ByteString.Companion.encodeUtf8
import okio.FileSystem
import okio.Path
import tc.i0_2

class DiskCache(
    val maxSize: Long,
    val directory: Path,
    private val fileSystem: FileSystem,
    scope: i0_2
) : Cache {

    private val journal: Journal = Journal(fileSystem, directory, scope, maxSize, 1, 2)

    override fun fileSystem(): FileSystem {
        return fileSystem
    }

    override fun edit(key: String): Cache.Editor? {
        val result = journal.edit(keyFor(key))
        return if (result != null) Editor(result) else null
    }

    /**
     * Hashes the UTF-8 bytes with SHA-256 and returns 64 lowercase hex characters. Any key,
     * whatever its length or characters, therefore maps to a fixed-length name, and equal keys
     * always reach the same entry.
     */
    fun keyFor(key: String): String {
        return key.encodeUtf8().sha256().hex()
    }

    override fun get(key: String): Cache.Snapshot? {
        val result = journal.get(keyFor(key))
        return if (result != null) Snapshot(result) else null
    }

    class Snapshot(private val snapshot: Journal.JournalSnapshot) : Cache.Snapshot {
        override fun getData(): Path? {
            return snapshot.file(1)
        }

        override fun getMetadata(): Path? {
            return snapshot.file(0)
        }

        override fun edit(): Cache.Editor? {
            val result = snapshot.edit()
            return if (result != null) Editor(result) else null
        }

        override fun close() {
            snapshot.close()
        }
    }

    class Editor(private val entry: Journal.JournalEditor) : Cache.Editor {
        override fun getData(): Path? {
            return entry.file(1)
        }

        override fun getMetadata(): Path? {
            return entry.file(0)
        }

        override fun abort() {
            entry.abort()
        }

        override fun commit(): Cache.Snapshot? {
            val result = entry.commit()
            return if (result != null) Snapshot(result) else null
        }
    }

    companion object
}
