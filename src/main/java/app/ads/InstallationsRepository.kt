/*
 * Resolves an identifier for the app: the stored advertising entry when it is usable, or else a
 * persisted random installation id. readCachedEntry uses the in-memory entry, or asks the retry
 * policy's adInfo and then the saved preferences for up to eight attempts, and sets a shared
 * boolean flag when the result is missing, marked fromApi, or equal to defaultKey. fetchAuthToken
 * checks that flag before and after that read and, with useRetries on, switches to getOrCreateId,
 * wrapping the outcome with OptionalValues.fromResult. The locks live in the companion object, so
 * all instances share them, and preferences are reached by casting store to the core
 * PreferenceStore.
 */
package app.ads

import app.accuracy.StaleStateException
import app.common.OptionalValues
import app.concurrency.DeferredTaskRunner
import app.concurrency.SchedulerHolder
import app.core.PreferenceStore as CorePreferenceStore
import app.probe.PreferenceStore
import app.upload.CachedEntry
import app.upload.InstallationId
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class InstallationsRepository(
    private val store: PreferenceStore,
    initialize: Boolean,
    private val useRetries: Boolean,
    private val isDisabled: Boolean,
    retryPolicy: AdIdProvider,
) : IdSource {

    private val retryPolicy = retryPolicy

    @Volatile
    private var cachedEntry: CachedEntry? = null

    @Volatile
    private var cachedId: InstallationId? = null

    init {
        // The background refresh starts only when asked for and Play services are present, and
        // AdIdRefreshLoop receives this instance.
        if (initialize && retryPolicy.isPlayServicesAvailable) {
            launchInitialization()
        }
    }

    private fun launchInitialization() {
        val coroutineScope = SchedulerHolder.primaryScope
        DeferredTaskRunner.launchOrDefault(
            coroutineScope,
            null,
            AdIdRefreshLoop(this, null),
            3,
        )
    }

    /**
     * Returns the stored advertising entry, or null when the flag is set or no usable entry exists.
     */
    suspend fun readCachedEntry(): CachedEntry? {
        // With isDisabled the stored flag is ignored, so an entry is always read; otherwise a set
        // flag returns null at once.
        val gotInstallationIdCapable = if (isDisabled) false else readFlag()
        if (gotInstallationIdCapable) {
            return null
        }

        var entry = cachedEntry
        if (entry == null && retryPolicy.isPlayServicesAvailable) {
            // Try up to 8 times, falling back to the persisted entry
            var retry = 0
            while (true) {
                // Each attempt first asks for adInfo and persists it; if that throws or gives
                // null, it falls back to the id saved under baseKey, whose fromApi defaults to
                // true when missing.
                val fetched = runCatching { retryPolicy.adInfo?.also { saveEntry(it) } }.getOrNull()
                    ?: synchronized(syncLock) {
                        val prefsStore = store as CorePreferenceStore
                        val key = prefsStore.baseKey()
                        val id = prefsStore.prefs.getString(key, null)
                        if (id == null) null else CachedEntry(id, prefsStore.prefs.getBoolean(prefsStore.fromApiKey.value, true))
                    }
                if (fetched != null) {
                    entry = fetched
                    cachedEntry = fetched
                    break
                }
                retry += 1
                // After eight failed attempts in a row it gives up with no entry; there is no
                // delay between attempts.
                if (retry == 8) {
                    entry = null
                    break
                }
            }
        }

        // Any unusable result sets the flag, so later reads return null early and fetchAuthToken
        // moves to the random id.
        if (entry == null || entry.fromApi || entry.key == defaultKey.value) {
            saveFlag(true)
            return null
        }

        // Flag reads were skipped above in this mode, so a usable entry clears the flag here.
        if (isDisabled) {
            saveFlag(false)
        }
        return entry
    }

    suspend fun fetchAuthToken(): Any {
        return OptionalValues.fromResult(
            runCatching {
                // Use a generated installation id when the flag is set
                val gotRetry = if (useRetries) {
                    if (isDisabled) false else readFlag()
                } else false

                if (gotRetry) {
                    return@runCatching getOrCreateId(RandomIdLambda)
                }

                // Read the stored advertising entry.
                var entry = readCachedEntry()
                if (entry != null && !entry.fromApi && entry.key != defaultKey.value) {
                    return@runCatching entry
                }

                // readCachedEntry may have just set the flag, so it is read again; with useRetries
                // off, a null entry ends in StaleStateException.
                val gotRetry2 = if (useRetries) {
                    if (isDisabled) false else readFlag()
                } else false

                if (gotRetry2) {
                    return@runCatching getOrCreateId(RandomIdLambda)
                }

                entry ?: throw StaleStateException()
            }
        )
    }

    override suspend fun getOrCreateId(create: () -> InstallationId): InstallationId {
        // Fast path without a lock; the re-check under readMutex keeps concurrent first calls from
        // creating two ids.
        cachedId?.let { return it }
        return readMutex.withLock {
            var current = cachedId
            if (current == null) {
                val prefsStore = store as CorePreferenceStore
                val key = prefsStore.installationIdKey.value
                val existing = prefsStore.prefs.getString(key, null)
                if (existing != null) {
                    val installationId = InstallationId(existing)
                    cachedId = installationId
                    current = installationId
                } else {
                    val newId = create()
                    val key2 = prefsStore.installationIdKey.value
                    // create runs only when no id is stored, and commit writes synchronously, so
                    // the id is saved before it is cached and returned.
                    prefsStore.prefs.edit().putString(key2, newId.id).commit()
                    cachedId = newId
                    current = newId
                }
            }
            current
        }
    }

    private suspend fun readFlag(): Boolean {
        writeMutex.withLock {
            val prefsStore = store as CorePreferenceStore
            val key = prefsStore.flagKey.value
            return prefsStore.prefs.getBoolean(key, false)
        }
    }

    private suspend fun saveFlag(flag: Boolean): Boolean {
        writeMutex.withLock {
            val prefsStore = store as CorePreferenceStore
            val key = prefsStore.flagKey.value
            return prefsStore.prefs.edit().putBoolean(key, flag).commit()
        }
    }

    /**
     * Both values are written under syncLock, the same lock the fallback read takes, so that read
     * never sees only one of the pair.
     */
    private fun saveEntry(entry: CachedEntry) {
        synchronized(syncLock) {
            val prefsStore = store as CorePreferenceStore
            prefsStore.prefs.edit().putBoolean(prefsStore.fromApiKey.value, entry.fromApi).commit()
            val idStore = store as CorePreferenceStore
            idStore.prefs.edit().putString(idStore.baseKey(), entry.key).commit()
        }
    }

    companion object {
        /**
         * readMutex serializes id creation and writeMutex serializes flag access.
         */
        private val readMutex = Mutex()
        private val writeMutex = Mutex()
        private val syncLock = Any()

        // Key value that marks an entry as unusable
        private val defaultKey = lazy(DefaultKeyLambda)
    }
}
