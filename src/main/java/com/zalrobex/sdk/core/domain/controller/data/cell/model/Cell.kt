/*
 * Models a cell seen by the device as a sealed hierarchy: one subclass per radio technology plus a
 * singleton for unrecognised cells, each pairing an identity, an optional signal strength and a
 * connection status. createCell in the companion chooses the subclass by checking the runtime
 * types of the identity and the signal together. The companion also converts single cells and
 * lists of cells to and from JSON through one lazily created JsonRepository shared by every
 * instance. Each subclass reports its CellType, and most can build a SecondaryCell from a few of
 * their identity and signal fields when an OS-version check passes.
 */
package com.zalrobex.sdk.core.domain.controller.data.cell.model

import com.zalrobex.sdk.core.domain.controller.data.cell.model.secondary.SecondaryCell
import com.zalrobex.sdk.core.repository.identity.device.OSVersionUtils
import com.zalrobex.utils.date.WeplanDate
import com.zalrobex.weplansdk.CdmaCellIdentity
import com.zalrobex.weplansdk.CdmaCellSignalStrength
import com.zalrobex.weplansdk.CdmaSecondaryIdentity
import com.zalrobex.weplansdk.CdmaSecondarySignal
import com.zalrobex.weplansdk.CellData
import com.zalrobex.weplansdk.CellIdentity
import com.zalrobex.weplansdk.CellSignalStrength
import com.zalrobex.weplansdk.CellType
import com.zalrobex.weplansdk.ConnectionStatus
import com.zalrobex.weplansdk.GsmCellIdentity
import com.zalrobex.weplansdk.GsmCellSignalStrength
import com.zalrobex.weplansdk.GsmSecondaryIdentity
import com.zalrobex.weplansdk.GsmSecondarySignal
import com.zalrobex.weplansdk.JsonRepository
import com.zalrobex.weplansdk.JsonRepositoryFactory
import com.zalrobex.weplansdk.LteCellIdentity
import com.zalrobex.weplansdk.LteCellSignalStrength
import com.zalrobex.weplansdk.LteSecondaryIdentity
import com.zalrobex.weplansdk.LteSecondarySignal
import com.zalrobex.weplansdk.NrCellIdentity
import com.zalrobex.weplansdk.NrCellSignalStrength
import com.zalrobex.weplansdk.NrSecondaryIdentity
import com.zalrobex.weplansdk.NrSecondarySignal
import com.zalrobex.weplansdk.WcdmaCellIdentity
import com.zalrobex.weplansdk.WcdmaCellSignalStrength
import com.zalrobex.weplansdk.WcdmaSecondaryIdentity
import com.zalrobex.weplansdk.WcdmaSecondarySignal
import com.google.gson.reflect.TypeToken

/**
 * The out variance on both type parameters lets a specific subclass such as LteCell stand where
 * Cell<CellIdentity, CellSignalStrength?> is expected, which is the type createCell and the JSON
 * helpers hand back.
 */
sealed class Cell<out IDENTITY: CellIdentity, out SIGNAL: CellSignalStrength?>(
    override val identity: IDENTITY,
    override val signalStrength: SIGNAL,
    private val connection: ConnectionStatus
) : CellData {

    /**
     * Starts as null and is never assigned inside this class; because it is a public var, any
     * holder of the CellData can set it.
     */
    override var secondaryCellSignal: CellSignalStrength? = null
    
    companion object {
        
        /**
         * Gson keeps the generic List<Cell> type at runtime only through an anonymous TypeToken
         * subclass; without it a list would be read back without its element type.
         */
        private val cellListType: TypeToken<List<Cell<*, *>>> =
            object: TypeToken<List<Cell<*, *>>>(){}
        
        /**
         * JsonRepositoryFactory.get runs only on first use, and Kotlin's default lazy mode
         * synchronises that first initialisation, so concurrent first callers still share one
         * repository.
         */
        private val repositoryLazy: Lazy<JsonRepository<Cell<*, *>>> =
            lazy { JsonRepositoryFactory.get(Cell::class.java) }
        
        private val jsonRepository: JsonRepository<Cell<*, *>> get() = repositoryLazy.value
        
        /**
         * Each branch needs a matching signal type or a null signal, and NR is tested first. For
         * example, an LteCellIdentity with a null signal yields an LteCell with no signal. An
         * LteCellIdentity paired with a GsmCellSignalStrength matches no branch and returns
         * UnknownCell, which drops the passed connection.
         */
        fun createCell(identity: CellIdentity, signal: CellSignalStrength?, connection: ConnectionStatus = ConnectionStatus.Unknown): Cell<CellIdentity, CellSignalStrength?> {
            return if (identity is NrCellIdentity && (signal == null || signal is NrCellSignalStrength)) {
                // Here as? only narrows a signal the condition has already checked, or passes a
                // null signal on unchanged.
                NrCell(identity, signal as? NrCellSignalStrength, connection)
            } else if (identity is LteCellIdentity && (signal == null || signal is LteCellSignalStrength)) {
                LteCell(identity, signal as? LteCellSignalStrength, connection)
            } else if (identity is WcdmaCellIdentity && (signal == null || signal is WcdmaCellSignalStrength)) {
                WcdmaCell(identity, signal as? WcdmaCellSignalStrength, connection)
            } else if (identity is GsmCellIdentity && (signal == null || signal is GsmCellSignalStrength)) {
                GsmCell(identity, signal as? GsmCellSignalStrength, connection)
            } else if (identity is CdmaCellIdentity && (signal == null || signal is CdmaCellSignalStrength)) {
                CdmaCell(identity, signal as? CdmaCellSignalStrength, connection)
            } else {
                UnknownCell
            }
        }
        
        /**
         * A null string returns null straight away, so that call never touches or creates the
         * repository.
         */
        fun fromJson(jsonString: String?): Cell<CellIdentity, CellSignalStrength?>? {
            return if (jsonString == null) null else jsonRepository.fromJson(jsonString)
        }
        
        /**
         * Passing cellListType makes the serializer write the list using its declared element type
         * rather than the runtime list class.
         */
        fun toJsonList(list: List<Cell<CellIdentity, CellSignalStrength?>>): String {
            return jsonRepository.toJson(list, cellListType)
        }
        
        /**
         * A null input gives an empty list, and so does a null result from the repository, so
         * callers never receive null.
         */
        fun parseCellList(json: String?): List<Cell<CellIdentity, CellSignalStrength?>> {
            return json?.let { jsonRepository.fromJson(it, cellListType) } ?: emptyList()
        }
        
    }
    
    /**
     * Returns the status given at construction, which UnknownCell fixes as
     * ConnectionStatus.Unknown.
     */
    fun getConnection(): ConnectionStatus = connection ?: ConnectionStatus.Unknown
    
    abstract fun getSecondaryCell(): SecondaryCell<*, *>?
    
    override fun getCellId(): Long {
        return identity.cellId
    }
    
    /**
     * The date comes from the connection status, not from the identity or the signal.
     */
    override fun getDate(): WeplanDate {
        return getConnection().date
    }
    
    /**
     * Writes this cell through the shared repository; fromJson in the companion reads the result
     * back.
     */
    fun toJsonString(): String {
        return jsonRepository.toJson(this)
    }

    class NrCell(
        identity: NrCellIdentity,
        signalStrength: NrCellSignalStrength?,
        connection: ConnectionStatus
    ): Cell<NrCellIdentity, NrCellSignalStrength?>(identity, signalStrength, connection) {
        
        override fun getType(): CellType = CellType.NR
        
        /**
         * Returns null when isGreaterOrEqualThanQ is false. Otherwise it always returns a
         * secondary cell carrying nrArfcn and pci, whose signal part is null when this cell has no
         * signal strength, and which shares this cell's connection status.
         */
        override fun getSecondaryCell(): SecondaryCell<NrSecondaryIdentity, NrSecondarySignal>?  {
            return if (OSVersionUtils.isGreaterOrEqualThanQ()) {
                SecondaryCell.Nr(
                    NrIdentity(
                        nrArfcn = identity.nrArfcn,
                        pci = identity.pci,
                    ),
                    signalStrength?.let {
                        NrSignalStrength(
                            ssRsrp = it.ssRsrp,
                            ssRsrq = it.ssRsrq,
                            ssSinR = it.ssSinR
                        )
                    },
                    getConnection()
                )
            } else {
                null
            }
        }
        
        /**
         * Plain holder satisfying NrSecondaryIdentity with only the two fields a secondary cell
         * uses.
         */
        class NrIdentity(
            override val nrArfcn: Int,
            override val pci: Int,
        ): NrSecondaryIdentity
        
        class NrSignalStrength(
            override val ssRsrp: Int,
            override val ssRsrq: Int,
            override val ssSinR: Int,
        ): NrSecondarySignal
    }
    
    class LteCell(
        identity: LteCellIdentity,
        signalStrength: LteCellSignalStrength?,
        connection: ConnectionStatus
    ): Cell<LteCellIdentity, LteCellSignalStrength?>(identity, signalStrength, connection) {

        override fun getType(): CellType = CellType.LTE

        override fun getSecondaryCell(): SecondaryCell<LteSecondaryIdentity, LteSecondarySignal>? {
            
            // LTE, WCDMA and GSM gate on isGreaterOrEqualThanNougat, while NR uses the
            // isGreaterOrEqualThanQ check.
            return if (OSVersionUtils.isGreaterOrEqualThanNougat()) {
                SecondaryCell.Lte(
                    LteIdentity(
                        pci = identity.pci,
                        earfcn = identity.earfcn,
                    ),
                    signalStrength?.let {
                        LteSignalStrength(
                            rssi = it.rssi,
                            rsrp = it.rsrp,
                            rsrq = it.rsrq
                        )
                    },
                    getConnection()
                )
            } else {
                null
            }
        }

        /**
         * Named arguments above fill pci and earfcn, so the order of the properties here does not
         * affect the values passed.
         */
        class LteIdentity(
            override val pci: Int,
            override val earfcn: Int,
        ): LteSecondaryIdentity

        class LteSignalStrength(
            override val rssi: Int,
            override val rsrp: Int,
            override val rsrq: Int,
        ): LteSecondarySignal
    }

    class WcdmaCell(
        identity: WcdmaCellIdentity,
        signalStrength: WcdmaCellSignalStrength?,
        connection: ConnectionStatus,
    ): Cell<WcdmaCellIdentity, WcdmaCellSignalStrength?>(identity, signalStrength, connection) {

        override fun getType(): CellType = CellType.WCDMA

        override fun getSecondaryCell(): SecondaryCell<WcdmaSecondaryIdentity, WcdmaSecondarySignal>? {
            
            return if (OSVersionUtils.isGreaterOrEqualThanNougat()) {
                // The arguments are positional, so psc must come before uarfcn to match the
                // WcdmaIdentity constructor.
                SecondaryCell.Wcdma(
                    WcdmaIdentity(identity.psc, identity.uarfcn),
                    signalStrength?.let {
                        // Only the dbm value of the WCDMA signal moves to the secondary cell.
                        WcdmaSignalStrength(it.dbm)
                    },
                    getConnection()
                )
            } else {
                null
            }
        }
        
        class WcdmaIdentity(
            override val psc: Int,
            override val uarfcn: Int,
        ): WcdmaSecondaryIdentity

        class WcdmaSignalStrength(
            override val dbm: Int,
        ): WcdmaSecondarySignal
    }

    class GsmCell(
        identity: GsmCellIdentity,
        signalStrength: GsmCellSignalStrength?,
        connection: ConnectionStatus,
    ): Cell<GsmCellIdentity, GsmCellSignalStrength?>(identity, signalStrength, connection) {

        override fun getType(): CellType = CellType.GSM

        override fun getSecondaryCell(): SecondaryCell<GsmSecondaryIdentity, GsmSecondarySignal>? {

            return if (OSVersionUtils.isGreaterOrEqualThanNougat()) {
                // The arguments are positional: bsic first, then arfcn, in the order GsmIdentity
                // declares them.
                SecondaryCell.Gsm(
                    GsmIdentity(identity.bsic, identity.arfcn),
                    signalStrength?.let {
                        // Only rssi is carried over from the GSM signal.
                        GsmSignalStrength(it.rssi)
                    },
                    getConnection()
                )
            } else {
                null
            }
        }

        class GsmIdentity(
            override val bsic: Int,
            override val arfcn: Int,
        ): GsmSecondaryIdentity

        class GsmSignalStrength(
            override val rssi: Int,
        ): GsmSecondarySignal
    }

    class CdmaCell(
        identity: CdmaCellIdentity,
        signalStrength: CdmaCellSignalStrength?,
        connection: ConnectionStatus,
    ): Cell<CdmaCellIdentity, CdmaCellSignalStrength?>(identity, signalStrength, connection) {

        override fun getType(): CellType = CellType.CDMA
        
        /**
         * A CDMA cell returns null here whatever the OS version.
         */
        override fun getSecondaryCell(): SecondaryCell<CdmaSecondaryIdentity, CdmaSecondarySignal>? {
            return null
        }
    }
    
    /**
     * Single shared instance that createCell returns whenever identity and signal match no
     * technology, so every unrecognised result is the same object, with CellIdentity.Unknown and a
     * null signal.
     */
    object UnknownCell: Cell<CellIdentity, CellSignalStrength?>(
        identity = CellIdentity.Unknown,
        signalStrength = null,
        connection = ConnectionStatus.Unknown
    ) {
        override fun getType(): CellType = CellType.UNKNOWN
        /**
         * Like CdmaCell, it always returns null here.
         */
        override fun getSecondaryCell(): SecondaryCell<CdmaSecondaryIdentity, CdmaSecondarySignal>? {
            return null
        }
    }
}
