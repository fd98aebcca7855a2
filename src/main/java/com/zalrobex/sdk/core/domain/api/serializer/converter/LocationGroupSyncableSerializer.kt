/*
 * Converts a LocationGroupSyncable into a JSON object for Gson. A shared DatableKpiSerializer
 * builds the base object first. serialize then adds the group's timing, location, event count,
 * distance limit, Wi-Fi scan list and mobility status to it. Location and scan data are written by
 * a separate Gson held in the companion object, so every instance of this serializer shares it.
 */
package com.zalrobex.sdk.core.domain.api.serializer.converter

import com.zalrobex.sdk.core.domain.controller.data.location.LocationReadable
import com.zalrobex.sdk.core.domain.controller.data.wifi.scan.ScanWifiData
import com.zalrobex.sdk.core.domain.serializer.converter.LocationSerializer
import com.zalrobex.sdk.core.domain.serializer.converter.ScanWifiSerializer
import com.zalrobex.sdk.core.domain.serializer.converter.WifiDataSerializer
import com.zalrobex.weplansdk.LocationGroupSyncable
import com.zalrobex.weplansdk.WifiData
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * Gson serializer for [LocationGroupSyncable] class.
 */
class LocationGroupSyncableSerializer: JsonSerializer<LocationGroupSyncable> {

    override fun serialize(
        src: LocationGroupSyncable?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement? {

        // A null source gives null. Otherwise the base result is cast to a non-nullable
        // JsonObject, so a null or non-object result from kpiSerializer throws rather than
        // returning.
        return src?.let {
            (kpiSerializer.serialize(it, typeOfSrc, context) as JsonObject).apply {
                // timestampSample goes through toLocalDate() before millis is read, while
                // timestampEnd reads millis straight from dateEnd.
                addProperty("timestampSample", it.dateSample.toLocalDate().millis)
                addProperty("timestampEnd", it.dateEnd.millis)
                addProperty("duration", it.durationInMillis)
                add("location", gson
                    .toJsonTree(it.location, LocationReadable::class.java))
                addProperty("count", it.eventCount)
                addProperty("limit", it.limitInMeters)
                // The anonymous TypeToken keeps the List<ScanWifiData> element type at runtime, so
                // gson applies ScanWifiSerializer to each entry.
                add("wifiScanList", gson
                    .toJsonTree(it.scanWifiList, object : TypeToken<List<ScanWifiData>>() {}.type))
                addProperty("mobility", it.mobilityStatus.getValue())
            }
        }
    }

    companion object {
        private val kpiSerializer = DatableKpiSerializer(
            "timestampStart",
            "timezone"
        )
        private val gson: Gson by lazy {
            GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .registerTypeHierarchyAdapter(WifiData::class.java, WifiDataSerializer())
                .registerTypeHierarchyAdapter(ScanWifiData::class.java, ScanWifiSerializer())
                .registerTypeHierarchyAdapter(LocationReadable::class.java, LocationSerializer())
                .create()
        }
    }
}
