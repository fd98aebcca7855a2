/*
 * Converts CDMA cell identities to and from Gson JSON objects. serialize always writes the numeric
 * source value, and adds the identity fields only when basestationId is below Int.MAX_VALUE; null
 * operator names are dropped. deserialize wraps the JsonObject in JsonCdmaCellIdentity, which
 * reads every key once at construction. Any missing key comes back as Int.MAX_VALUE, null or
 * CdmaCellSource.Unknown. So an identity serialized without a base station id reads back with the
 * same sentinel values it had before.
 */
package com.zalrobex.sdk.core.domain.serializer.converter

import com.zalrobex.sdk.core.domain.serializer.ItemSerializer
import com.zalrobex.weplansdk.CdmaCellIdentity
import com.zalrobex.weplansdk.CdmaCellSource
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext

import java.lang.reflect.Type

internal class CdmaCellIdentitySerializer : ItemSerializer<CdmaCellIdentity> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): CdmaCellIdentity {
        // The cast throws ClassCastException when the element is not a JSON object, for example an
        // array. No null check is done here.
        return JsonCdmaCellIdentity(json as JsonObject)
    }

    override fun serialize(
        src: CdmaCellIdentity,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        return JsonObject().apply {
            addProperty("source", src.source.value)

            // Identity fields are only written when a base station id is available
            if (src.basestationId < Int.MAX_VALUE) {
                // The remaining ints in this block are written as they are, so a latitude of
                // Int.MAX_VALUE is still emitted whenever the base station id is set.
                addProperty("basestationId", src.basestationId)
                addProperty("latitude", src.latitude)
                addProperty("longitude", src.longitude)
                addProperty("networkId", src.networkId)
                addProperty("systemId", src.systemId)
                src.operatorNameShort?.let {
                    addProperty("operatorNameShort", it)
                }
                src.operatorNameLong?.let {
                    addProperty("operatorNameLong", it)
                }
            }
        }

    }

    class JsonCdmaCellIdentity(jsonObject: JsonObject) : CdmaCellIdentity {

        /**
         * Only a missing source key falls back to Unknown. A present numeric value is mapped
         * through CdmaCellSource.fromValue.
         */
        override val source: CdmaCellSource = jsonObject["source"]?.asInt?.let {
            CdmaCellSource.fromValue(it)
        } ?: CdmaCellSource.Unknown
        /**
         * Each has() guard turns an absent key into Int.MAX_VALUE, the same value serialize uses
         * to skip the block. A key that is present but not numeric makes asInt throw.
         */
        override val basestationId: Int = if (jsonObject.has("basestationId")) jsonObject["basestationId"].asInt else Int.MAX_VALUE
        override val latitude: Int = if (jsonObject.has("latitude")) jsonObject["latitude"].asInt else Int.MAX_VALUE
        override val longitude: Int = if (jsonObject.has("longitude")) jsonObject["longitude"].asInt else Int.MAX_VALUE
        override val networkId: Int = if (jsonObject.has("networkId")) jsonObject["networkId"].asInt else Int.MAX_VALUE
        override val systemId: Int = if (jsonObject.has("systemId")) jsonObject["systemId"].asInt else Int.MAX_VALUE
        /**
         * Absent operator names become null, matching serialize, which writes nothing for null
         * names.
         */
        override val operatorNameShort: String? = if (jsonObject.has("operatorNameShort")) jsonObject["operatorNameShort"].asString else null
        override val operatorNameLong: String? = if (jsonObject.has("operatorNameLong")) jsonObject["operatorNameLong"].asString else null
    }
}
