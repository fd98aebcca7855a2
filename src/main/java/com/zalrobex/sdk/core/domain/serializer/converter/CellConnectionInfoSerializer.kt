/*
 * Maps cell connection info to a three-field JSON object and back, passing null straight through
 * in both directions. serialize writes the registration flag, the numeric connection status and
 * the date's millis under timestamp. JsonCellConnectionInfo reads those same keys at construction
 * and supplies a default for each one that is missing.
 */
package com.zalrobex.sdk.core.domain.serializer.converter

import com.zalrobex.sdk.core.domain.serializer.ItemSerializer
import com.zalrobex.utils.date.WeplanDate
import com.zalrobex.weplansdk.CellConnectionInfo
import com.zalrobex.weplansdk.ConnectionStatus
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext

import java.lang.reflect.Type

internal class CellConnectionInfoSerializer : ItemSerializer<CellConnectionInfo> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): CellConnectionInfo? {
        // A null json gives a null result. A non-object element throws on the cast.
        return json?.let {
            JsonCellConnectionInfo(it as JsonObject)
        }
    }

    override fun serialize(
        src: CellConnectionInfo?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement? {
        return src?.let { cellConnectionInfo ->
            JsonObject().apply {
                addProperty("registered", cellConnectionInfo.isRegistered)
                addProperty("connectionStatus", cellConnectionInfo.connectionStatus.value)
                addProperty("timestamp", cellConnectionInfo.date.millis)
            }
        }
    }

    class JsonCellConnectionInfo(json: JsonObject) : CellConnectionInfo {

        /**
         * A missing registered key reads as false.
         */
        override val isRegistered: Boolean = json["registered"]?.asBoolean ?: false

        /**
         * A missing connectionStatus reads as ConnectionStatus.Unknown.
         */
        override val connectionStatus: ConnectionStatus = json["connectionStatus"]?.asInt?.let {
            ConnectionStatus.fromValue(it)
        } ?: ConnectionStatus.Unknown

        /**
         * The plain let runs even when timestamp is absent. A missing key therefore yields
         * WeplanDate(0L), not null.
         */
        override val date: WeplanDate = json["timestamp"]?.asLong.let {
            WeplanDate(it ?: 0L)
        }
    }
}
