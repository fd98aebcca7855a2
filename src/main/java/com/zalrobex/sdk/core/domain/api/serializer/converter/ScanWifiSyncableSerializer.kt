/*
 * Converts a ScanWifiSyncable into a JSON object for one Wi-Fi scan record. A DatableKpiSerializer
 * with its default arguments builds the base object. serialize then adds the scan list, the
 * wifiData and location when present, the mobility status and a total Wi-Fi count. Nested values
 * are written by a lazily built companion Gson set up the same way as the one in
 * LocationGroupSyncableSerializer.
 */
package com.zalrobex.sdk.core.domain.api.serializer.converter

import com.zalrobex.sdk.core.domain.controller.data.location.LocationReadable
import com.zalrobex.sdk.core.domain.controller.data.wifi.scan.ScanWifiData
import com.zalrobex.sdk.core.domain.serializer.converter.LocationSerializer
import com.zalrobex.sdk.core.domain.serializer.converter.ScanWifiSerializer
import com.zalrobex.sdk.core.domain.serializer.converter.WifiDataSerializer
import com.zalrobex.weplansdk.ScanWifiSyncable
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
 * Serializer to JSON the [ScanWifiSyncable] class
 */
class ScanWifiSyncableSerializer: JsonSerializer<ScanWifiSyncable> {

    override fun serialize(
        src: ScanWifiSyncable?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement? {

        // Null input gives null output. A null or non-object base result makes the non-nullable
        // cast throw.
        return src?.let {
            (kpiSerializer.serialize(it, typeOfSrc, context) as JsonObject)
                .apply {
                    // wifiScanList is always written, even when the list is empty. The TypeToken
                    // keeps the element type so that ScanWifiSerializer handles each scan.
                    add("wifiScanList", gson
                        .toJsonTree(it.scanWifiList, object : TypeToken<List<ScanWifiData>>() {}.type))
                    // wifiData and location are optional, and their keys are left out when null.
                    it.wifiData?.let { wifiData ->
                        add("wifiData", gson
                            .toJsonTree(wifiData, WifiData::class.java))
                    }
                    it.location?.let { location ->
                        add("location", gson
                            .toJsonTree(location, LocationReadable::class.java))
                    }
                    addProperty("mobilityStatus", it.mobilityStatus.getValue())
                    addProperty("totalWifiCount", it.totalWifiCount)
                }
        }
    }

    companion object {
        private val kpiSerializer = DatableKpiSerializer()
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
