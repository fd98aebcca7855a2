/*
 * Serializes cell data by reusing CellSerializer for the cell part and adding the user location as
 * a nested object. Deserialization runs CellSerializer on the same JSON object. It then passes the
 * resulting cell and the optional userLocation object to CellDataFactory.create. Both helpers are
 * lazy companion instances shared by every serializer, and the Gson one is built by GsonFactory
 * for LocationReadable.
 */
package com.zalrobex.sdk.core.domain.serializer.converter

import com.zalrobex.sdk.core.domain.controller.data.location.LocationReadable
import com.zalrobex.sdk.core.domain.serializer.ItemSerializer
import com.zalrobex.weplansdk.CellData
import com.zalrobex.weplansdk.CellDataFactory
import com.zalrobex.weplansdk.GsonFactory
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext

import java.lang.reflect.Type

internal class CellDataSerializer : ItemSerializer<CellData> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): CellData? {
        // The cell is read from the whole object, so the cell fields and userLocation sit side by
        // side at the top level. A null json gives null.
        val jsonObject = json as JsonObject?
        return jsonObject?.let {
            cellSerializer.deserialize(it, typeOfT, context)
        }?.let { cell ->
            CellDataFactory.create(
                cell,
                jsonObject.get("userLocation")?.asJsonObject?.run {
                    gson.fromJson(this, LocationReadable::class.java)
                }
            )
        }
    }

    override fun serialize(
        src: CellData?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement? {
        return src?.let { cellData ->
            (cellSerializer
                .serialize(cellData.toCellSdk(), typeOfSrc, context) as JsonObject).apply {
                    // cellId and userLocation are added only when a user location exists. Without
                    // one, the output holds only the cell serializer's fields.
                    cellData.userLocation?.let {
                        addProperty("cellId", cellData.cellId)
                        add(
                            "userLocation",
                            gson.toJsonTree(it, LocationReadable::class.java)
                        )
                    }
                }
        }
    }

    /**
     * Lazy delegates create each helper on first use, and all instances of this serializer then
     * share it.
     */
    companion object {
        private val cellSerializer: CellSerializer by lazy { CellSerializer() }
        private val gson: Gson by lazy { GsonFactory.create(listOf(LocationReadable::class.java)) }
    }
}
