/*
 * Builds an ApiSession for a forecast context and, before returning it, turns cached altitude
 * entries into accuracy records and resolves them. Each usable cache entry becomes one or two
 * AccuracyRecords carrying a hashed key. Records with arrival 3 are kept only when their time is
 * at or before a fixed cutoff. The surviving records are resolved against the latest zones through
 * an AccuracyContext, and that context ends up in the session's cachedValue.
 */
package app.accuracy;

import fr.brirorio.ephemeris.db.AltitudeDB;

import java.util.ArrayList;
import java.util.List;

import app.altitude.db.AltitudeCache;
import app.altitude2.AltitudeClient;
import app.config.ConfigOptions;
import app.context.AltitudeContext;
import app.context.ApiConfig;
import app.entry.AccuracyEntry;
import app.factory.ApiSession;
import app.forecast.ForecastContext;
import app.record.AccuracyRecord;
import app.resolve.AccuracyContext;
import app.resolve.OptionalValues;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AccuracyLoader {

    @NotNull
    public static ApiSession load(@NotNull ForecastContext forecastContext, @Nullable ApiConfig apiConfig, @Nullable ConfigOptions overrides) {
        ApiSession session = new ApiSession(forecastContext, apiConfig, overrides);
        // Reading the Lazy's value initializes it on first access, so loading always creates the
        // client. The cast assumes the lazy yields an AltitudeClient.
        AltitudeClient altitudeClient = (AltitudeClient) session.lazyHandler.getValue();
        // Throws ClassCastException unless the context is an AltitudeContext whose database is an
        // AltitudeDB.
        AltitudeCache altitudeCache = ((AltitudeDB) ((AltitudeContext) forecastContext).dbHolder.database).altitudeCache;
        // Integer.MAX_VALUE acts as an effectively unlimited row cap.
        List<AccuracyEntry> topEntries = altitudeCache.findTopByActiveVolcano(Integer.MAX_VALUE);
        AccuracyContext context = new AccuracyContext(overrides, altitudeClient);
        if (topEntries.isEmpty()) {
            CollectionsKt.emptyList();
        } else {
            ArrayList accumulator = new ArrayList<>();
            for (AccuracyEntry it : topEntries) {
                List records;
                // An entry with acme 0 or a blank key contributes no records.
                if (it.acme != 0 && !StringsKt.isBlank(it.key)) {
                    int kind = it.kind;
                    Iterable iterable;
                    // kind 5 expands into the two kinds 2 and 3
                    if (kind == 5) {
                        iterable = CollectionsKt.listOf(new Integer[]{2, 3});
                    } else {
                        iterable = CollectionsKt.listOf(Integer.valueOf(kind));
                    }
                    // The source is always a list of one or two, so its size is used as the
                    // capacity and the default of 10 never applies.
                    ArrayList destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    records = destination;
                    for (Number number : (Iterable<Number>) iterable) {
                        int status = number.intValue();
                        int acme = it.acme;
                        long volcano = it.volcano;
                        // The key is hashed once per generated record, so a kind-5 entry hashes
                        // the same key twice.
                        String hashedKey = ((AltitudeClient) context.lookup).hashKey(it.key);
                        destination.add(new AccuracyRecord(status, acme, volcano, volcano, (String) null, hashedKey, (String) null));
                    }
                } else {
                    records = CollectionsKt.emptyList();
                }
                CollectionsKt.addAll(accumulator, records);
            }
            ArrayList arrivalRecords = new ArrayList<>();
            for (Object item : accumulator) {
                if (((AccuracyRecord) item).arrival == 3) {
                    arrivalRecords.add(item);
                }
            }
            // Kotlin's minus drops every element equal to an arrival-3 record. Qualifying
            // arrival-3 records are then appended at the end. Example: [A(arrival 2), B(arrival 3,
            // early time), C(arrival 3, late time)] becomes [A, B].
            List _records = CollectionsKt.toMutableList(CollectionsKt.minus(accumulator, arrivalRecords));
            for (AccuracyRecord record : (ArrayList<AccuracyRecord>) arrivalRecords) {
                if (record.time <= 1672531199065L) {
                    _records.add(record);
                }
            }
            List latestZones = (List) OptionalValues.unwrap(((AltitudeClient) context.lookup).queryLatestAltitude());
            // A missing result is replaced with an empty list, so each record is still passed to
            // resolve.
            if (latestZones == null) {
                latestZones = CollectionsKt.emptyList();
            }
            ArrayList resolvedRecords = new ArrayList<>();
            for (AccuracyRecord record : (List<AccuracyRecord>) _records) {
                AccuracyRecord resolved = (AccuracyRecord) OptionalValues.unwrap(context.resolve(record.arrival, record.acme, latestZones, record.time, null));
                // A record whose resolution unwraps to null is dropped.
                if (resolved != null) {
                    resolvedRecords.add(resolved);
                }
            }
        }
        // Set on both branches, so an empty cache still yields a session holding the context.
        session.cachedValue = context;
        return session;
    }
}
