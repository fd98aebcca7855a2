/*
 * Converts a NetworkPingInfoSyncable into a JSON object. EventualDatableKpiSerializer builds the
 * base object. serialize then adds the ping result, the primary cell as CellData, and the network
 * and coverage codes. Nested values are written by one Gson that SerializerFactory builds lazily
 * from the listed classes, and all instances share it.
 */
package com.zalrobex.sdk.core.domain.api.serializer.converter

import com.zalrobex.weplansdk.CellData
import com.zalrobex.weplansdk.NetworkPingInfoSyncable
import com.zalrobex.weplansdk.PingInfo
import com.zalrobex.weplansdk.SerializerFactory
import com.zalrobex.weplansdk.WifiData
import com.zalrobex.weplansdk.toCellData
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class NetworkPingInfoSyncableSerializer : JsonSerializer<NetworkPingInfoSyncable> {
    override fun serialize(src: NetworkPingInfoSyncable?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement? {
        // The other serializers here cast to a non-nullable JsonObject, but this one casts to a
        // nullable one. A null base result therefore makes the method return null instead of
        // throwing.
        return src?.let {
            (eventualKpiSerializer.serialize(src, typeOfSrc, context) as JsonObject?)?.apply {
                add("pingInfo", gson.toJsonTree(src.pingInfo, PingInfo::class.java))
                // cellData is written only when cellEnvironment and its primaryCell are both
                // non-null. The cell is converted together with the sample's location.
                it.cellEnvironment?.primaryCell?.let { cell ->
                    add("cellData",
                        gson.toJsonTree(
                            cell.toCellData(it.location),
                            CellData::class.java
                        )
                    )
                }
                addProperty("networkType", src.network.getValue())
                // Coverage is not read as a field. It is derived from the same network value
                // written just above.
                addProperty("coverageType", src.network.getCoverage().getValue())
            }
        }
    }

    companion object {
        private val eventualKpiSerializer = EventualDatableKpiSerializer(
            mobilityStatus = "mobilityStatus",
            excludeLocationData = false,
            excludeCellData = false
        )
        private val gson: Gson by lazy {
            SerializerFactory.createSerializer(
                listOf(
                    PingInfo::class.java,
                    CellData::class.java,
                    WifiData::class.java
                )
            )
        }
    }
}
