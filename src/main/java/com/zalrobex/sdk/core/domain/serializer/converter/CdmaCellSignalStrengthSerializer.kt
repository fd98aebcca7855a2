/*
 * Converts CDMA signal strength readings to and from JSON as an extension of the generic cell
 * signal JSON. serialize first lets CellSignalStrengthSerializer build the base object. It then
 * casts that object to JsonObject and appends each CDMA and EVDO metric that is not Int.MAX_VALUE.
 * deserialize wraps the object in JsonCdmaCellSignalStrength. That class reads the CDMA and EVDO
 * keys directly, and reads dbm, asu and level through the key names in
 * CellSignalStrengthSerializer.Keys, so both directions agree on those strings.
 */
package com.zalrobex.sdk.core.domain.serializer.converter

import com.zalrobex.sdk.core.domain.serializer.ItemSerializer
import com.zalrobex.weplansdk.CdmaCellSignalStrength
import com.zalrobex.weplansdk.CdmaSignalSource
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext

import java.lang.reflect.Type

internal class CdmaCellSignalStrengthSerializer : ItemSerializer<CdmaCellSignalStrength> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): CdmaCellSignalStrength {
        return JsonCdmaCellSignalStrength(json as JsonObject)
    }

    override fun serialize(
        src: CdmaCellSignalStrength,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        // A new CellSignalStrengthSerializer is created on every call. Its result is cast to
        // JsonObject, and the cast throws if any other element type is returned.
        return CellSignalStrengthSerializer()
            .serialize(src, typeOfSrc, context)
            .let { jsonElement ->
                (jsonElement as JsonObject).apply {
                    // Int.MAX_VALUE marks an unavailable metric. For example, cdmaDbm = -95 is
                    // written under the key cdmadbm, while an unset cdmaEcio leaves no cdmaEcio
                    // key at all. The reader below uses the same cdmadbm spelling, so the two must
                    // change together.
                    if (src.cdmaDbm != Int.MAX_VALUE) addProperty("cdmadbm", src.cdmaDbm)
                    if (src.cdmaEcio != Int.MAX_VALUE) addProperty("cdmaEcio", src.cdmaEcio)
                    if (src.cdmaLevel != Int.MAX_VALUE) addProperty("cdmaLevel", src.cdmaLevel)

                    // The EVDO metrics follow the same omission rule, independently of the CDMA
                    // ones.
                    if (src.evdoDbm != Int.MAX_VALUE) addProperty("evdoDbm", src.evdoDbm)
                    if (src.evdoEcio != Int.MAX_VALUE) addProperty("evdoEcio", src.evdoEcio)
                    if (src.evdoLevel != Int.MAX_VALUE) addProperty("evdoLevel", src.evdoLevel)
                    if (src.evdoSnr != Int.MAX_VALUE) addProperty("evdoSnr", src.evdoSnr)
                }
            }
    }

    class JsonCdmaCellSignalStrength(jsonObject: JsonObject) : CdmaCellSignalStrength {

        /**
         * A missing source key gives CdmaSignalSource.Unknown. Otherwise the int is mapped by
         * fromValue.
         */
        override val source: CdmaSignalSource = jsonObject["source"]?.asInt?.let {
            CdmaSignalSource.fromValue(it)
        } ?: CdmaSignalSource.Unknown
        /**
         * Absent keys become Int.MAX_VALUE, which mirrors the keys serialize leaves out.
         */
        override val cdmaDbm: Int = if (jsonObject.has("cdmadbm")) jsonObject["cdmadbm"].asInt else Int.MAX_VALUE
        override val cdmaEcio: Int = if (jsonObject.has("cdmaEcio")) jsonObject["cdmaEcio"].asInt else Int.MAX_VALUE
        override val cdmaLevel: Int = if (jsonObject.has("cdmaLevel")) jsonObject["cdmaLevel"].asInt else Int.MAX_VALUE

        override val evdoDbm: Int = if (jsonObject.has("evdoDbm")) jsonObject["evdoDbm"].asInt else Int.MAX_VALUE
        override val evdoEcio: Int = if (jsonObject.has("evdoEcio")) jsonObject["evdoEcio"].asInt else Int.MAX_VALUE
        override val evdoLevel: Int = if (jsonObject.has("evdoLevel")) jsonObject["evdoLevel"].asInt else Int.MAX_VALUE
        override val evdoSnr: Int = if (jsonObject.has("evdoSnr")) jsonObject["evdoSnr"].asInt else Int.MAX_VALUE

        override val dbm: Int
        override val asuLevel: Int
        private val level: Int

        /**
         * The shared fields use the key names from CellSignalStrengthSerializer.Keys, so they line
         * up with what the base serializer wrote. A missing dbm becomes Int.MAX_VALUE, a missing
         * asu becomes 99, and a missing level becomes 0.
         */
        init {
            val keys = CellSignalStrengthSerializer.Keys
            dbm = if (jsonObject.has(keys.dbmKey)) jsonObject[keys.dbmKey].asInt else Int.MAX_VALUE
            asuLevel = if (jsonObject.has(keys.asuKey)) jsonObject[keys.asuKey].asInt else 99
            level = if (jsonObject.has(keys.levelKey)) jsonObject[keys.levelKey].asInt else 0
        }
    }
}
