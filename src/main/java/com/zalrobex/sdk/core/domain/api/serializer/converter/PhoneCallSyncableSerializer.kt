/*
 * Converts a PhoneCallSyncable into the JSON object for a call record. DatableKpiSerializer
 * supplies the base object, and serialize adds call and network types at start and end, signal
 * averages, per-technology durations, call timings, VoLTE and VoWiFi flags, mobility, and nested
 * cell, device, Wi-Fi and neighbouring-cell data. Nested objects go through one companion-level
 * Gson that SerializerFactory builds lazily, and all instances share it. Several optional parts
 * are left out entirely when null or empty, so readers must treat those keys as possibly absent.
 */
package com.zalrobex.sdk.core.domain.api.serializer.converter

import com.zalrobex.sdk.core.domain.controller.data.cell.model.secondary.SecondaryCell
import com.zalrobex.weplansdk.CellData
import com.zalrobex.weplansdk.DeviceSnapshot
import com.zalrobex.weplansdk.PhoneCallSyncable
import com.zalrobex.weplansdk.SerializerFactory
import com.zalrobex.weplansdk.WifiData
import com.zalrobex.weplansdk.addNullableProperty
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Gson serializer for [PhoneCallSyncable] class.
 */
class PhoneCallSyncableSerializer: JsonSerializer<PhoneCallSyncable> {

    override fun serialize(
        src: PhoneCallSyncable?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement? {

        // A null call gives null. The cast is non-nullable, so a base result that is null or not a
        // JsonObject throws.
        return src?.let {
            (kpiSerializer.serialize(it, typeOfSrc, context) as JsonObject).apply {
                    addProperty("type", it.type.getValue())
                    addProperty("callType", it.callType.getValue())
                    addProperty("networkStart", it.networkAtStart.getValue())
                    // Coverage is not stored on the call. It is derived from the start network,
                    // and the end coverage below is derived the same way.
                    addProperty("coverageStart", it.networkAtStart.getCoverage().getValue())
                    addProperty("connectionStart", it.connectionAtStart.getValue())
                    addProperty("networkEnd", it.networkAtEnd.getValue())
                    addProperty("coverageEnd", it.networkAtEnd.getCoverage().getValue())
                    addProperty("connectionEnd", it.connectionAtEnd.getValue())
                    addProperty("hasCsfb", it.hasCsFallback())
                    // Six signal averages and six durations go through addNullableProperty rather
                    // than addProperty. The averages are one overall and one per radio type. The
                    // durations are four per generation plus Wi-Fi and unknown.
                    addNullableProperty("averageDbm", it.averageDbm)
                    addNullableProperty("averageDbmCdma", it.cdmaAverageDbm)
                    addNullableProperty("averageDbmGsm", it.gsmAverageDbm)
                    addNullableProperty("averageDbmWcdma", it.wcdmAverageDbm)
                    addNullableProperty("averageDbmLte", it.lteAverageDbm)
                    addNullableProperty("averageDbmNr", it.nrAverageDbm)
                    addNullableProperty("duration2G", it.get2gDurationInMillis())
                    addNullableProperty("duration3G", it.get3gDurationInMillis())
                    addNullableProperty("duration4G", it.get4gDurationInMillis())
                    addNullableProperty("duration5G", it.get5gDurationInMillis())
                    addNullableProperty("durationWifi", it.wifiDurationInMillis)
                    addNullableProperty("durationUnknown", it.unknownDurationInMillis)
                    // Only the hashed form of the phone number goes into the output.
                    addProperty("phoneNumber", it.hashedPhoneNumber)
                    addProperty("handoverCount", it.handOverCount)
                    addProperty("timestampEnd", it.endDate.millis)
                    // The start and end cell snapshots, the device snapshot and both Wi-Fi
                    // snapshots are each added only when non-null. A missing value therefore drops
                    // the key instead of writing JSON null.
                    it.callStartCellData?.let { callStartCellData ->
                        add("cellDataStart",
                            gson.toJsonTree(callStartCellData, CellData::class.java))
                    }
                    it.callEndCellData?.let { callEndCellData ->
                        add("cellDataEnd",
                            gson.toJsonTree(callEndCellData, CellData::class.java))
                    }
                    addProperty("voWifiStart", it.voWifiAvailableStart)
                    addProperty("voWifiEnd", it.voWifiAvailableEnd)
                    addProperty("volteStart", it.volteAvailableStart)
                    addProperty("volteEnd", it.volteAvailableEnd)
                    addProperty("isDualSim", it.isDualSim)
                    addProperty("csfbTime", it.csfbTimeInMillis)
                    addProperty("offhookTime", it.offhookTimeInMillis)
                    addProperty("mobilityStart", it.mobilityStart.getValue())
                    addProperty("mobilityEnd", it.mobilityEnd.getValue())
                    it.deviceSnapshot?.let { deviceSnapshot ->
                        add("device",
                            gson.toJsonTree(deviceSnapshot, DeviceSnapshot::class.java))
                    }
                    it.wifiDataStart?.let { wifiDataStart ->
                        add("wifiStart",
                            gson.toJsonTree(wifiDataStart, WifiData::class.java))
                    }
                    it.wifiDataEnd?.let { wifiDataEnd ->
                        add("wifiEnd",
                            gson.toJsonTree(wifiDataEnd, WifiData::class.java))
                    }

                    // isDataSubscription is nullable. When it is unknown the key is left out
                    // rather than written as a boolean.
                    it.isDataSubscription?.let { isDataSubscription ->
                        addProperty("isDataSubscription", isDataSubscription)
                    }

                    // Neighbouring cell lists are written only when non-empty, so a reader sees no
                    // key for an empty list. The list type token from SecondaryCell gives gson the
                    // element type for each entry.
                    val neighbouringCellsStart = it.neighbouringCellsStart
                    if(neighbouringCellsStart.isNotEmpty()) {
                        add("neighbouringCellsStart", gson.toJsonTree(
                            neighbouringCellsStart,
                            SecondaryCell.getListTypeToken().type)
                        )
                    }
                    val neighbouringCellsEnd = it.neighbouringCellsEnd
                    if(neighbouringCellsEnd.isNotEmpty()) {
                        add("neighbouringCellsEnd", gson.toJsonTree(
                            neighbouringCellsEnd,
                            SecondaryCell.getListTypeToken().type)
                        )
                    }

                }
        }
    }

    companion object {
        /**
         * Created once in the companion object and shared by every call serialized. It receives
         * "timestamp", whereas the location group serializer passes "timestampStart".
         */
        private val kpiSerializer = DatableKpiSerializer(
            "timestamp",
            "timezone"
        )
        /**
         * Built on first access under Kotlin's synchronized lazy. SecondaryCell is among the
         * listed classes, which matches the neighbouring-cell lists written above.
         */
        private val gson: Gson by lazy {
            SerializerFactory.createSerializer(
                listOf(
                    CellData::class.java,
                    DeviceSnapshot::class.java,
                    WifiData::class.java,
                    SecondaryCell::class.java
                )
            )
        }
    }
}
