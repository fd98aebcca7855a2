/*
 * Immutable settings value with one boolean or long field per setting and equality by value. The
 * primitive constructor stores each argument as given. The boxed constructor replaces each null
 * argument with a default and then delegates to the primitive one, so unboxing a null never
 * happens. equals compares all seventeen fields, and hashCode folds the same fields in the same
 * order, so equal values hash alike. toString keeps Object's identity form, so it shows no field
 * values.
 */
package app.levels;

import app.config.HashLongs;

/**
 * Immutable settings value; the boxed constructor fills in defaults for null arguments.
 */
public final class Legend {
    public final boolean enabled;
    public final long timeoutMillis;
    public final boolean retryEnabled;
    public final long retryDelayMillis;
    public final long backoffMillis;
    public final long maxBackoffMillis;
    public final long pollIntervalMillis;
    public final long staleAfterMillis;
    public final long expireAfterMillis;
    public final long batchWindowMillis;
    public final long batchMaxBytes;
    public final long uploadLimitBytes;
    public final long downloadLimitBytes;
    public final long quotaBytes;
    public final long quotaResetMillis;
    public final long lastSyncMillis;
    public final long nextSyncMillis;

    /**
     * Stores every argument exactly as given, with no range or sign checks, so values such as -1
     * or 0 land in the fields unchanged.
     */
    public Legend(boolean enabled, long timeoutMillis, boolean retryEnabled, long retryDelayMillis, long backoffMillis, long maxBackoffMillis, long pollIntervalMillis, long staleAfterMillis, long expireAfterMillis, long batchWindowMillis, long batchMaxBytes, long uploadLimitBytes, long downloadLimitBytes, long quotaBytes, long quotaResetMillis, long lastSyncMillis, long nextSyncMillis) {
        this.enabled = enabled;
        this.timeoutMillis = timeoutMillis;
        this.retryEnabled = retryEnabled;
        this.retryDelayMillis = retryDelayMillis;
        this.backoffMillis = backoffMillis;
        this.maxBackoffMillis = maxBackoffMillis;
        this.pollIntervalMillis = pollIntervalMillis;
        this.staleAfterMillis = staleAfterMillis;
        this.expireAfterMillis = expireAfterMillis;
        this.batchWindowMillis = batchWindowMillis;
        this.batchMaxBytes = batchMaxBytes;
        this.uploadLimitBytes = uploadLimitBytes;
        this.downloadLimitBytes = downloadLimitBytes;
        this.quotaBytes = quotaBytes;
        this.quotaResetMillis = quotaResetMillis;
        this.lastSyncMillis = lastSyncMillis;
        this.nextSyncMillis = nextSyncMillis;
    }

    /**
     * In this nullable form, each null argument is replaced by the literal beside it before
     * delegating. For example, a null timeoutMillis becomes 2108749 and a null retryEnabled
     * becomes false, while a non-null 0L stays 0. The null checks sit inline because the this(...)
     * call has to be the first statement.
     */
    public Legend(Boolean enabled, Long timeoutMillis, Boolean retryEnabled, Long retryDelayMillis, Long backoffMillis, Long maxBackoffMillis, Long pollIntervalMillis, Long staleAfterMillis, Long expireAfterMillis, Long batchWindowMillis, Long batchMaxBytes, Long uploadLimitBytes, Long downloadLimitBytes, Long quotaBytes, Long quotaResetMillis, Long lastSyncMillis, Long nextSyncMillis) {
        this(enabled != null ? enabled.booleanValue() : true,
                timeoutMillis != null ? timeoutMillis.longValue() : 2108749L,
                retryEnabled != null ? retryEnabled.booleanValue() : false,
                retryDelayMillis != null ? retryDelayMillis.longValue() : 13685L,
                backoffMillis != null ? backoffMillis.longValue() : 1823159L,
                maxBackoffMillis != null ? maxBackoffMillis.longValue() : 13136L,
                pollIntervalMillis != null ? pollIntervalMillis.longValue() : 1913584L,
                staleAfterMillis != null ? staleAfterMillis.longValue() : -1L,
                expireAfterMillis != null ? expireAfterMillis.longValue() : 11121L,
                batchWindowMillis != null ? batchWindowMillis.longValue() : 971359L,
                batchMaxBytes != null ? batchMaxBytes.longValue() : -1L,
                uploadLimitBytes != null ? uploadLimitBytes.longValue() : -1L,
                downloadLimitBytes != null ? downloadLimitBytes.longValue() : 547559525L,
                quotaBytes != null ? quotaBytes.longValue() : -1L,
                quotaResetMillis != null ? quotaResetMillis.longValue() : 619338L,
                lastSyncMillis != null ? lastSyncMillis.longValue() : 1875586L,
                nextSyncMillis != null ? nextSyncMillis.longValue() : 43267189L);
    }

    /**
     * Value equality over all seventeen fields, returning false at the first mismatch; since the
     * class is final, the instanceof test matches only Legend itself.
     */
    @Override
    public final boolean equals(Object other) {
        // The same reference needs no field comparison.
        if (this == other) {
            return true;
        }
        // Also covers null, since instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof Legend)) {
            return false;
        }
        Legend sync = (Legend) other;
        if (enabled != sync.enabled) {
            return false;
        }
        if (timeoutMillis != sync.timeoutMillis) {
            return false;
        }
        if (retryEnabled != sync.retryEnabled) {
            return false;
        }
        if (retryDelayMillis != sync.retryDelayMillis) {
            return false;
        }
        if (backoffMillis != sync.backoffMillis) {
            return false;
        }
        if (maxBackoffMillis != sync.maxBackoffMillis) {
            return false;
        }
        if (pollIntervalMillis != sync.pollIntervalMillis) {
            return false;
        }
        if (staleAfterMillis != sync.staleAfterMillis) {
            return false;
        }
        if (expireAfterMillis != sync.expireAfterMillis) {
            return false;
        }
        if (batchWindowMillis != sync.batchWindowMillis) {
            return false;
        }
        if (batchMaxBytes != sync.batchMaxBytes) {
            return false;
        }
        if (uploadLimitBytes != sync.uploadLimitBytes) {
            return false;
        }
        if (downloadLimitBytes != sync.downloadLimitBytes) {
            return false;
        }
        if (quotaBytes != sync.quotaBytes) {
            return false;
        }
        if (quotaResetMillis != sync.quotaResetMillis) {
            return false;
        }
        if (lastSyncMillis != sync.lastSyncMillis) {
            return false;
        }
        // Reached only when the first sixteen fields matched, so this last comparison decides the
        // result.
        return nextSyncMillis == sync.nextSyncMillis;
    }

    /**
     * Folds the fields in the same order equals compares them, so equal Legend values produce
     * equal hashes.
     */
    @Override
    public final int hashCode() {
        int enabledBit = enabled ? 1 : 0;
        // The conditional always yields enabledBit itself, so x is 31 when enabled and 0
        // otherwise.
        int x = (enabledBit != 0 ? 1 : enabledBit) * 31;
        // Each long field is mixed into the running value through HashLongs.combine with
        // multiplier 31, one field per step in declaration order.
        int x1 = HashLongs.combine(timeoutMillis, x, 31);
        int retryBit = retryEnabled ? 1 : 0;
        // Adds the retry bit and scales by 31. For example, x1 = 5 gives (5 + 1) * 31 = 186 when
        // retryEnabled is true, and 155 when it is false.
        int x2 = (x1 + (retryBit == 0 ? retryBit : 1)) * 31;
        int x3 = HashLongs.combine(retryDelayMillis, x2, 31);
        int x4 = HashLongs.combine(backoffMillis, x3, 31);
        int x5 = HashLongs.combine(maxBackoffMillis, x4, 31);
        int x6 = HashLongs.combine(pollIntervalMillis, x5, 31);
        int x7 = HashLongs.combine(staleAfterMillis, x6, 31);
        int x8 = HashLongs.combine(expireAfterMillis, x7, 31);
        int x9 = HashLongs.combine(batchWindowMillis, x8, 31);
        int x10 = HashLongs.combine(batchMaxBytes, x9, 31);
        int x11 = HashLongs.combine(uploadLimitBytes, x10, 31);
        int x12 = HashLongs.combine(downloadLimitBytes, x11, 31);
        int x13 = HashLongs.combine(quotaBytes, x12, 31);
        int x14 = HashLongs.combine(quotaResetMillis, x13, 31);
        int x15 = HashLongs.combine(lastSyncMillis, x14, 31);
        // The final field is added without a further multiply, ending the chain.
        return Long.hashCode(nextSyncMillis) + x15;
    }

    /**
     * Uses Object's form, the class name plus the hex of this hashCode, so equal values print
     * alike but no field values appear.
     */
    @Override
    public final String toString() {
        return super.toString();
    }
}
