/*
 * Converts a cell environment to and from JSON: a primary cell, an optional fallback cell, and
 * secondary and neighbour cell lists. Each cell goes through a companion Gson built by GsonFactory
 * for Cell. The lists use the shared cellListType token so their element generics survive.
 * serialize leaves out a null fallback and any empty list. JsonCellEnvironment reverses this,
 * giving Cell.UnknownCell for a missing primary cell, null for a missing fallback and empty lists
 * for missing arrays.
 */
package com.zalrobex.sdk.core.domain.serializer.converter

import com.zalrobex.sdk.core.domain.controller.data.cell.model.Cell
import com.zalrobex.sdk.core.domain.serializer.ItemSerializer
import com.zalrobex.weplansdk.CellEnvironment
import com.zalrobex.weplansdk.CellIdentity
import com.zalrobex.weplansdk.CellSignalStrength
import com.zalrobex.weplansdk.GsonFactory
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

internal class CellEnvironmentSerializer : ItemSerializer<CellEnvironment> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): CellEnvironment? {
        return json?.let {
            // A JSON element that is not an object throws on this cast.
            JsonCellEnvironment(json as JsonObject)
        }
    }

    override fun serialize(
        src: CellEnvironment?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement? {
        return src?.let { cellEnvironment ->
            JsonObject().apply {
                // primaryCell is always written. The fallback cell is written only when it is
                // non-null.
                add("primaryCell", gson.toJsonTree(cellEnvironment.primaryCell, Cell::class.java))
                cellEnvironment.primaryFallbackCell?.let {
                    add("fallbackCell", gson.toJsonTree(it, Cell::class.java))
                }
                cellEnvironment.secondaryCellList.let {
                    // An empty list is omitted rather than written as []. Deserialization turns
                    // the missing key back into emptyList, so the list is still empty after a
                    // round trip.
                    if (it.isNotEmpty()) add("secondaryCells", gson.toJsonTree(it, cellListType))
                }
                cellEnvironment.neighbourCellList.let {
                    if (it.isNotEmpty()) add("neighbourCells", gson.toJsonTree(it, cellListType))
                }
            }
        }
    }

    class JsonCellEnvironment(json: JsonObject) : CellEnvironment {

        /**
         * Gson's fromJson returns null for a null JsonElement, so a missing primaryCell falls back
         * to Cell.UnknownCell.
         */
        override val primaryCell: Cell<CellIdentity, CellSignalStrength> =
            gson.fromJson(json["primaryCell"]?.asJsonObject, Cell::class.java) ?: Cell.UnknownCell

        /**
         * A missing fallbackCell key passes null to fromJson, which leaves this property null.
         */
        override val primaryFallbackCell: Cell<CellIdentity, CellSignalStrength>? =
            gson.fromJson(json["fallbackCell"]?.asJsonObject, Cell::class.java)

        override val secondaryCellList: List<Cell<CellIdentity, CellSignalStrength>> =
            json["secondaryCells"]?.asJsonArray?.let {
                gson.fromJson(it, cellListType)
            } ?: emptyList()

        override val neighbourCellList: List<Cell<CellIdentity, CellSignalStrength>> =
            json["neighbourCells"]?.asJsonArray?.let {
                gson.fromJson(it, cellListType)
            } ?: emptyList()
    }

    companion object {
        /**
         * The anonymous TypeToken subclass keeps the full generic list type at runtime, so Gson
         * reads each element as a Cell of the given identity and signal types.
         */
        private val cellListType =
            object : TypeToken<List<Cell<CellIdentity, CellSignalStrength>>>() {}.type

        /**
         * Built lazily once and shared by serialize and every JsonCellEnvironment instance.
         */
        private val gson: Gson by lazy { GsonFactory.create(listOf(Cell::class.java)) }
    }
}
