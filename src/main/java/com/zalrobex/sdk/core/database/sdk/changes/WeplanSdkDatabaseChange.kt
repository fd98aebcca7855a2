/*
 * Defines the versioned schema steps for the SDK's SQLite database, one subclass per step, each
 * doing its work in migrate(). createChange turns a version number into a fresh step object. Every
 * step is built over one ConnectionSource, through which the shared helpers create tables and
 * build ORMLite DAOs. AlterFieldMigration subclasses add columns only after a probe query shows
 * the column is absent, so running one twice leaves the table unchanged. EntityCopyMigration
 * instead renames a table, recreates it from its entity class, copies the old rows back through a
 * subclass-supplied cursor mapper, and drops the renamed copy; errors along the way are logged so
 * the remaining steps can still run.
 */
package com.zalrobex.sdk.core.database.sdk.changes

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.zalrobex.sdk.core.database.user.changes.UserDatabaseChange
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.CellDataEntity
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.CellIdentityEntity
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.GlobalThroughputEntity
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.IndoorEntity
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.LocationCellEntity
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.LocationGroupEntity
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.PhoneCallEntity
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.PingEntity
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.ScanWifiSnapshotEntity
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.SdkPreferenceEntity
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.SpeedTestEntity
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.SyncableEntity
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.VideoEntity
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.WebEntity
import com.zalrobex.sdk.core.repository.sqlite.sdk.model.WifiProviderEntity
import com.zalrobex.utils.date.WeplanDateUtils
import com.zalrobex.utils.logger.Logger.Log
import com.zalrobex.weplansdk.AccountInfo
import com.zalrobex.weplansdk.CallStatus
import com.zalrobex.weplansdk.CallType
import com.zalrobex.weplansdk.CellDataNormalizer
import com.zalrobex.weplansdk.CellDbmRanges
import com.zalrobex.weplansdk.CoverageType
import com.zalrobex.weplansdk.DataRoamingType
import com.zalrobex.weplansdk.DatabaseChange
import com.zalrobex.weplansdk.DuplexMode
import com.zalrobex.weplansdk.LegacyCellDataNormalizer
import com.zalrobex.weplansdk.MobilityStatus
import com.zalrobex.weplansdk.NrFrequencyRange
import com.zalrobex.weplansdk.NrState
import com.zalrobex.weplansdk.OriginType
import com.zalrobex.weplansdk.PhoneCallNormalizer
import com.zalrobex.weplansdk.PingNormalizer
import com.zalrobex.weplansdk.SyncModel
import com.zalrobex.weplansdk.SyncableModel
import com.zalrobex.weplansdk.TableNames
import com.zalrobex.weplansdk.TriggerType
import com.zalrobex.weplansdk.WifiProviderNormalizer
import com.j256.ormlite.dao.BaseDaoImpl
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.dao.DaoManager
import com.j256.ormlite.field.DatabaseField
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.DatabaseTable
import com.j256.ormlite.table.TableUtils
import java.sql.SQLException

/**
 * Root of all the steps in this file; the constructor's ConnectionSource is the single handle
 * every helper below uses for table creation and DAO building, while steps that must run raw SQL
 * receive the SQLiteDatabase separately.
 */
sealed class WeplanSdkDatabaseChange(
    private val connectionSource: ConnectionSource
) : DatabaseChange {

    //region BaseEntity Repository
    fun <T> createTable(clazz: Class<T>) {
        // Uses the if-not-exists variant, so calling this for a table that is already present
        // changes nothing; an SQLException is logged and swallowed, so the caller carries on as if
        // the table now exists.
        try {
            // Logging both before and after lets the log show whether creation reached the end or
            // stopped inside the ORMLite call.
            Log.tag("DATABASE").info("Creating table ${TableNames.tableName(clazz)}")
            TableUtils.createTableIfNotExists(connectionSource, clazz)
            Log.tag("DATABASE").info("Created table ${TableNames.tableName(clazz)}")
        } catch (e: SQLException) {
            // Errors stop here instead of reaching migrate(), so a failed creation never aborts
            // the surrounding step.
            Log.tag("DATABASE").error(e, "Can't create table ${TableNames.tableName(clazz)}")
        }
    }

    /**
     * Probes a table's column list without reading rows and reports whether the named column is
     * among them; a missing table, a bad query or a null cursor all come back as false.
     */
    fun <T> hasColumn(database: SQLiteDatabase, clazz: Class<T>, field: String): Boolean {
        // Starts false so every early exit, including the swallowed exception, reports the column
        // as absent.
        var hasColumn = false
        var cursor: Cursor? = null
        try {
            // The backticks quote the table name, and LIMIT 0 returns no rows while the cursor
            // still carries every column name, which keeps the probe cheap on large tables.
            val selectTableQuery = "SELECT * FROM `${TableNames.tableName(clazz)}` LIMIT 0"
            // No selection arguments are needed because the only variable part is the table name,
            // which cannot be bound as a parameter.
            cursor = database.rawQuery(selectTableQuery, null)
            // getColumnIndex returns -1 for an unknown name; for example, probing "trigger" on a
            // table created before that column was added gives -1 and leaves the result false.
            if (cursor != null && cursor.getColumnIndex(field) != -1) {
                hasColumn = true
            }
        } catch (e: Exception) {
            // A failing query means the column can't be found
        } finally {
            // Closing in finally releases the cursor on the success path and after an exception
            // alike.
            cursor?.close()
        }
        // AlterFieldMigration.addField relies on this answer to skip an ALTER that SQLite would
        // reject as a duplicate column.
        return hasColumn
    }

    /**
     * Fixes the id type to Any, so callers that only run raw statements or createOrUpdate need not
     * know each entity's key type; errors from DAO creation are passed to the caller.
     */
    @Throws(SQLException::class)
    fun <T> getBaseDao(clazz: Class<T>): BaseDaoImpl<T, Any> {
        // The explicit type arguments tell createDao which DAO type to return, since its result
        // type cannot be inferred from the class alone.
        return createDao<BaseDaoImpl<T, Any>, T, Any>(clazz)
    }

    /**
     * Generic wrapper over DaoManager that lets the caller pick the DAO type; the result is typed
     * by the caller's declaration, not checked here.
     */
    @Throws(SQLException::class)
    fun <DAO : Dao<T, ID>, T, ID> createDao(clazz: Class<T>): DAO {
        // Every DAO comes from the shared connectionSource, so DDL run through it reaches the same
        // database that the raw SQLiteDatabase queries read.
        return DaoManager.createDao(connectionSource, clazz)
    }
    //endregion

    abstract class EntityCopyMigration<MODEL : SyncableModel, SYNC : SyncModel, ENTITY : SyncableEntity<MODEL>>(
        connectionSource: ConnectionSource,
        private val database: SQLiteDatabase,
        private val entityFactory: () -> ENTITY
    ) : WeplanSdkDatabaseChange(connectionSource) {

        /**
         * Subclasses map one row of the renamed table into a sync model, reading columns by name
         * from a cursor already placed on that row; returning null skips the row. Together with
         * the entity factory this is all a subclass supplies, since the rename, recreate, copy and
         * drop sequence in this class is fixed.
         */
        abstract fun toSyncModel(cursor: Cursor): SYNC?
        private val entityClass: Class<ENTITY> = entityFactory().javaClass

        /**
         * Declared final so no subclass can change the order of the rewrite; entityClass comes
         * from one throwaway factory instance built when the object is constructed.
         */
        final override fun migrate() {
            // Passes the constructor's database, the same handle readOldEntities queries, so the
            // rename and the reads act on one connection.
            renameAndRecreate(database)
        }

        /**
         * Reads every row of the renamed table into memory; the default name is the one
         * renameAndRecreate produced, so this is only meaningful after the rename has run.
         */
        private fun readOldEntities(
            tableName: String = oldTableName(entityClass)
        ): List<SYNC> {
            // Collected in a list so all old rows are read before any insert into the new table
            // begins.
            val oldEntities = ArrayList<SYNC>()
            var cursor: Cursor? = null
            try {
                // SELECT * gives toSyncModel every old column, whatever the old schema looked
                // like.
                cursor = database.rawQuery("SELECT * FROM `$tableName`", null)
                // moveToFirst is false on an empty table, so an empty old table yields an empty
                // list and no inserts.
                if (cursor != null && cursor.moveToFirst()) {
                    // The loop stops on the last row before calling moveToNext; with three rows it
                    // maps rows one and two, advances each time, then maps row three and exits
                    // because isLast is true.
                    do {
                        val sync = toSyncModel(cursor)
                        // Rows the mapper rejects with null are dropped here and never reach the
                        // new table.
                        if (sync != null) {
                            oldEntities.add(sync)
                        }
                    } while (!cursor.isLast && cursor.moveToNext())
                }
            } catch (e: Exception) {
                // Any exception ends the read early; rows already mapped stay in the list and are
                // still copied, so a failure midway copies only the rows read before it.
                Log.tag("DATABASE").error(e, "Error getting old LocationCell data")
            } finally {
                // The cursor is closed on every path so the table can be dropped afterwards.
                cursor?.close()
            }

            return oldEntities
        }

        /**
         * Appends "_old" to the entity's table name; a table named x is parked as x_old while its
         * replacement is built.
         */
        private fun <T> oldTableName(clazz: Class<T>) = "${TableNames.tableName(clazz)}_old"

        /**
         * Lets the normalizer-running migrations name the entity in their error log when a rewrite
         * throws.
         */
        fun getEntityClass(): Class<ENTITY> {
            return entityClass
        }

        /**
         * Order matters: renaming first keeps the data while the new table is built from the
         * current entity definition, copying reads from the parked table, and the drop comes last
         * so the old rows exist until the copy loop ends.
         */
        private fun renameAndRecreate(database: SQLiteDatabase) {
            val tableName = TableNames.tableName(entityClass)
            val oldTableName = oldTableName(entityClass)

            try {
                // If the rename fails, for instance because the table does not exist, the error is
                // logged and the method continues; createTableIfNotExists then makes a fresh
                // table, readOldEntities finds no _old table and returns an empty list, and the
                // drop fails and is logged.
                database.execSQL("ALTER TABLE $tableName RENAME TO $oldTableName")
            } catch (e: Exception) {
                Log.tag("DATABASE").error(e, "Error renaming Table $tableName to $oldTableName")
            }

            Log.tag("DATABASE").info("Create new $tableName")
            // The new table's columns come from the entity class's ORMLite annotations, not from
            // the old table, which is how a rewrite can change the schema in ways ALTER TABLE
            // cannot.
            createTable(entityClass)

            // A DAO over the new table receives the inserts; an exception from creating it is not
            // caught here and leaves the method with the _old table still present.
            getBaseDao(entityClass).also { dao ->
                dao.callBatchTasks {
                    // callBatchTasks runs the whole block as one batch, so the inserts and the
                    // drop go through in a single call.
                    readOldEntities().forEach { sync ->
                        try {
                            // A new entity comes from the factory for each row, so no state
                            // carries over between copied rows.
                            dao.createOrUpdate(
                                entityFactory().also {
                                    // SDK version data is copied from the sync model first, then
                                    // the common fields keyed by its subscription id, then the
                                    // entity-specific fields the subclass maps.
                                    it.setSdkInfo(
                                        sdkVersion = sync.sdkVersion,
                                        sdkVersionName = sync.sdkVersionName
                                    )
                                    it.setCommonInfo(sync.subscriptionId, sync)
                                    it.setCustomData(sync)
                                }
                            )
                        } catch (e: Exception) {
                            // Per-row catch: one row that fails to insert is logged and skipped
                            // while the rest are still copied.
                            Log.tag("DATABASE").error(e, "Error inserting element in $tableName")
                        }
                    }

                    try {
                        // Runs inside the batch after the copy loop; once it succeeds, rows that
                        // were skipped or failed to insert are no longer kept anywhere.
                        database.execSQL("DROP TABLE $oldTableName")
                    } catch (e: Exception) {
                        // A failed drop leaves the _old table in place; this is only logged.
                        Log.tag("DATABASE").error(e, "Error dropping $oldTableName")
                    }
                }
            }
        }
    }

    //region LegacyBase Repository
    // Cannot use to create or update enties only needed to migrate tables.
    abstract class LegacyEntityBase() {

        /**
         * Gives the legacy stubs one annotated column so ORMLite can build a table mapping for
         * them; TableUtils.dropTable needs that mapping to learn the table name from the class.
         */
        @DatabaseField(
            generatedId = true,
            allowGeneratedIdInsert = true,
            columnName = "_id"
        )
        /**
         * Never read in this file; it exists only to carry the annotation above.
         */
        private var id: Int = 0
    }
    //endregion

    companion object {
        /**
         * Maps a schema version to the step that moves the database to it, always returning a new
         * object. Numbers with no case, such as 6, 17, 29, anything below 3 and anything above 81,
         * fall to EmptyMigration, so a caller can request every version in sequence without
         * checking which ones do work.
         */
        fun createChange(
            context: Context,
            connectionSource: ConnectionSource,
            database: SQLiteDatabase,
            version: Int
        ): WeplanSdkDatabaseChange {
            // Only versions 8, 51 and 56 need the Context; steps that probe, alter or read tables
            // also receive the raw SQLiteDatabase, while pure create or drop steps get just the
            // ConnectionSource.
            return when (version) {
                // Versions 3, 5, 20, 21, 26 and 28 map to EmptyMigration, so reaching them changes
                // nothing in the schema.
                3 -> EmptyMigration(connectionSource)
                4 -> CreatePreferenceTableMigration(connectionSource)
                5 -> EmptyMigration(connectionSource)
                7 -> CreateCellIdentityTableMigration(connectionSource)
                // Reads the old account row from this database and hands it to the user database
                // step, then drops the account tables here.
                8 -> MigrateAccountDataToUserModule(context, connectionSource, database)
                9 -> WifiBssidMigration(connectionSource, database)
                10 -> CreatePingTableMigration(connectionSource)
                11 -> CellDataFirstTimestampMigration(connectionSource, database)
                12 -> ProviderRangeMigration(connectionSource, database)
                13 -> CreateScanWifiSnapshotTableMigration(connectionSource)
                14 -> CreateLocationGroupTableMigration(connectionSource)
                15 -> RecreateLocationGroupTableMigration(connectionSource)
                16 -> CreateGlobalThroughputTableMigration(connectionSource)
                18 -> CreatePhoneCallTableMigration(connectionSource)
                19 -> ScanWifiSnapshotMobilityMigration(connectionSource, database)
                20 -> EmptyMigration(connectionSource)
                21 -> EmptyMigration(connectionSource)
                22 -> LocationGroupMobilityMigration(connectionSource, database)
                23 -> GlobalThroughputUpdateMigration(connectionSource, database)
                24 -> PhoneCallOffhookMigration(connectionSource, database)
                25 -> PingScreenStateMigration(connectionSource, database)
                26 -> EmptyMigration(connectionSource)
                27 -> CreateIndoorTableMigration(connectionSource)
                28 -> EmptyMigration(connectionSource)
                30 -> DataRoamingMigration(connectionSource, database)
                31 -> CellDataWifiDataMigration(connectionSource, database)
                32 -> IndoorDataSimMigration(connectionSource, database)
                33 -> DataSimConnectionStatusMigration(connectionSource, database)
                34 -> SdkVersionMigration(connectionSource, database)
                35 -> CallStatusMigration(connectionSource, database)
                36 -> CreateLocationCellTableMigration(connectionSource)
                37 -> LocationCellSecondaryCellsMigration(connectionSource, database)
                38 -> LocationCellConnectionMigration(connectionSource, database)
                39 -> IndoorNeighbouringCellsMigration(connectionSource, database)
                40 -> RemoveCallDeprecatedClasses(connectionSource)
                41 -> GlobalServiceStateMigration(connectionSource, database)
                42 -> DataConnectivityMigration(connectionSource, database)
                43 -> DeviceMigration(connectionSource, database)
                44 -> CoverageMigration(connectionSource, database)
                45 -> NrStateMigration(connectionSource, database)
                46 -> PingServiceStateMigration(connectionSource, database)
                47 -> SecondaryCellTypeMigration(connectionSource, database)
                // Same class as version 41; because addTextField skips a column that already
                // exists, this second run adds service_state only where the first did not.
                48 -> GlobalServiceStateMigration(connectionSource, database)
                49 -> IndoorDeviceMigration(connectionSource, database)
                50 -> CreateVideoTableMigration(connectionSource)
                // Version 51 rewrites the older tables through four normalizers; version 56 later
                // runs a separate list containing one normalizer.
                51 -> NormalizeLegacyEntitiesMigration(context, connectionSource, database)
                52 -> SubscriptionIdMigration(connectionSource, database)
                53 -> CarrierAggregationMigration(connectionSource, database)
                54 -> CellTimestampMigration(connectionSource, database)
                55 -> ProcessInfoMigration(connectionSource, database)
                56 -> NormalizeEntitiesMigration(context, connectionSource, database)
                // Drops tables whose entity stubs are declared inside that class, so the current
                // entity classes are not needed to remove them.
                57 -> DeleteScreenMobilityAppThroughputActiveSnapshotAndLogInfoTables(connectionSource)
                58 -> AppForegroundMigration(connectionSource, database)
                59 -> IdleStateMigration(connectionSource, database)
                60 -> WifiProviderPrivateIpMigration(connectionSource, database)
                61 -> WifiTxStatsMigration(connectionSource, database)
                62 -> CellDbmRangeMigration(connectionSource, database)
                63 -> CreateWebTableMigration(connectionSource)
                64 -> SecondaryCellListMigration(connectionSource, database)
                65 -> PhoneCallCallTypeMigration(connectionSource, database)
                66 -> CellDataCallTypeMigration(connectionSource, database)
                67 -> CreateSpeedTestTableMigration(connectionSource)
                68 -> BytesHistogramMigration(connectionSource, database)
                69 -> PhoneCallDualSimMigration(connectionSource, database)
                70 -> OriginMigration(connectionSource, database)
                71 -> HostTestIdMigration(connectionSource, database)
                72 -> WifiProviderAsnMigration(connectionSource, database)
                73 -> TriggerMigration(connectionSource, database)
                74 -> CellFallbackMigration(connectionSource, database)
                75 -> ThroughputDataSubscriptionMigration(connectionSource, database)
                76 -> CellDataDataSubscriptionMigration(connectionSource, database)
                77 -> CellDataNrFrequencyRangeMigration(connectionSource, database)
                78 -> PhoneCallDataSubscriptionMigration(connectionSource, database)
                79 -> DeleteLegacyKpiClasses(connectionSource)
                80 -> CallTypeDefaultsMigration(connectionSource, database)
                81 -> PhoneCallNeighbouringCellsMigration(connectionSource, database)
                else -> EmptyMigration(connectionSource)
            }
        }
    }

    /**
     * Adds the start and end neighbouring-cell columns to the phone call table.
     */
    class PhoneCallNeighbouringCellsMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {

        override fun migrate() {
            // The "[]" default gives every existing call row an empty list text rather than NULL.
            addTextField(
                clazz = PhoneCallEntity::class.java,
                field = "neighbouring_cells_start",
                defaultValue = "[]"
            )

            // Same default as the start column, so old rows read as having no neighbouring cells
            // at either end.
            addTextField(
                clazz = PhoneCallEntity::class.java,
                field = "neighbouring_cells_end",
                defaultValue = "[]"
            )
        }
    }

    /**
     * Adds call_type to seven tables with CallType.None as the default, so rows stored before this
     * step read as None; a table that already has the column keeps its existing values and
     * default.
     */
    class CallTypeDefaultsMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {

        override fun migrate() {
            // addIntegerField writes CallType.None.value into the DEFAULT clause of the ALTER
            // statement.
            addIntegerField(
                clazz = GlobalThroughputEntity::class.java,
                field = "call_type",
                defaultValue = CallType.None.value
            )

            // The indoor table takes the same column and default.
            addIntegerField(
                clazz = IndoorEntity::class.java,
                field = "call_type",
                defaultValue = CallType.None.value
            )

            addIntegerField(
                clazz = LocationCellEntity::class.java,
                field = "call_type",
                defaultValue = CallType.None.value
            )

            addIntegerField(
                clazz = PingEntity::class.java,
                field = "call_type",
                defaultValue = CallType.None.value
            )

            addIntegerField(
                clazz = SpeedTestEntity::class.java,
                field = "call_type",
                defaultValue = CallType.None.value
            )

            // The video table gets the same column and default as the others.
            addIntegerField(
                clazz = VideoEntity::class.java,
                field = "call_type",
                defaultValue = CallType.None.value
            )

            // Last of the seven tables; the cell data and phone call tables got their call_type
            // earlier, in versions 66 and 65.
            addIntegerField(
                clazz = WebEntity::class.java,
                field = "call_type",
                defaultValue = CallType.None.value
            )
        }
    }

    /**
     * Drops four legacy tables through stub entity classes; each drop sits in its own try so one
     * failure never stops the rest.
     */
    class DeleteLegacyKpiClasses(private val connectionSourceLegacy: ConnectionSource) : WeplanSdkDatabaseChange(connectionSourceLegacy) {

        override fun migrate() {
            try {
                // The third argument asks ORMLite to ignore drop errors, which covers a table that
                // is already gone; anything still thrown is swallowed by the empty catch.
                TableUtils.dropTable(connectionSourceLegacy, AppCellTrafficEntity::class.java, true)
            } catch (e: Exception) {
            }
            try {
                TableUtils.dropTable(connectionSourceLegacy, AppUsageEntity::class.java, true)
            } catch (e: Exception) {
            }
            try {
                TableUtils.dropTable(connectionSourceLegacy, BatteryStatusEntity::class.java, true)
            } catch (e: Exception) {
            }
            try {
                TableUtils.dropTable(connectionSourceLegacy, NetworkDevicesEntity::class.java, true)
            } catch (e: Exception) {
            }
        }

        /**
         * Stub whose only role is to supply the table name to dropTable.
         */
        @DatabaseTable(tableName = "app_usage")
        class AppUsageEntity : LegacyEntityBase()

        @DatabaseTable(tableName = "app_cell_traffic")
        class AppCellTrafficEntity : LegacyEntityBase()

        @DatabaseTable(tableName = "battery_status")
        class BatteryStatusEntity : LegacyEntityBase()

        @DatabaseTable(tableName = "network_devices")
        class NetworkDevicesEntity : LegacyEntityBase()
    }

    /**
     * No default is given, so phone call rows stored before this step hold NULL in
     * data_subscription.
     */
    class PhoneCallDataSubscriptionMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {

        override fun migrate() {
            addIntegerField(
                clazz = PhoneCallEntity::class.java,
                field = "data_subscription"
            )
        }
    }

    /**
     * Existing cell data rows get NrFrequencyRange.Unknown's value instead of NULL.
     */
    class CellDataNrFrequencyRangeMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {

        override fun migrate() {
            addIntegerField(
                clazz = CellDataEntity::class.java,
                field = "nr_frequency_range",
                defaultValue = NrFrequencyRange.Unknown.value
            )
        }
    }

    /**
     * Existing cell data rows start with data_subscription set to 1.
     */
    class CellDataDataSubscriptionMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {

        override fun migrate() {
            addIntegerField(
                clazz = CellDataEntity::class.java,
                field = "data_subscription",
                defaultValue = 1
            )
        }
    }

    /**
     * Adds data_subscription with default 1 to seven tables; each call checks its own table, so
     * the tables that already have the column are skipped one by one.
     */
    class ThroughputDataSubscriptionMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {

        override fun migrate() {
            // First of the seven tables; each call probes and alters its table independently, so
            // order among them does not matter.
            addIntegerField(
                clazz = GlobalThroughputEntity::class.java,
                field = "data_subscription",
                defaultValue = 1
            )

            addIntegerField(
                clazz = IndoorEntity::class.java,
                field = "data_subscription",
                defaultValue = 1
            )

            addIntegerField(
                clazz = LocationCellEntity::class.java,
                field = "data_subscription",
                defaultValue = 1
            )

            addIntegerField(
                clazz = PingEntity::class.java,
                field = "data_subscription",
                defaultValue = 1
            )

            addIntegerField(
                clazz = SpeedTestEntity::class.java,
                field = "data_subscription",
                defaultValue = 1
            )

            addIntegerField(
                clazz = VideoEntity::class.java,
                field = "data_subscription",
                defaultValue = 1
            )

            // Final table in this step, with the same column and default 1.
            addIntegerField(
                clazz = WebEntity::class.java,
                field = "data_subscription",
                defaultValue = 1
            )
        }
    }

    /**
     * Adds a nullable cell_fallback text column to seven tables; with no default, existing rows
     * hold NULL.
     */
    class CellFallbackMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {

        override fun migrate() {
            // Each text column here is added without a DEFAULT clause.
            addTextField(
                clazz = GlobalThroughputEntity::class.java,
                field = "cell_fallback"
            )

            addTextField(
                clazz = IndoorEntity::class.java,
                field = "cell_fallback"
            )

            addTextField(
                clazz = LocationCellEntity::class.java,
                field = "cell_fallback"
            )

            addTextField(
                clazz = PingEntity::class.java,
                field = "cell_fallback"
            )

            addTextField(
                clazz = SpeedTestEntity::class.java,
                field = "cell_fallback"
            )

            addTextField(
                clazz = VideoEntity::class.java,
                field = "cell_fallback"
            )

            // Last table in the list; the ALTER ends with no default clause.
            addTextField(
                clazz = WebEntity::class.java,
                field = "cell_fallback"
            )
        }
    }

    /**
     * Adds an integer trigger column to seven tables, defaulting to TriggerType.Unknown's value so
     * existing rows read as Unknown.
     */
    class TriggerMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {

        override fun migrate() {
            // All seven calls pass the same default, so every table reports old rows the same way.
            addIntegerField(
                clazz = GlobalThroughputEntity::class.java,
                field = "trigger",
                defaultValue = TriggerType.Unknown.value
            )

            addIntegerField(
                clazz = IndoorEntity::class.java,
                field = "trigger",
                defaultValue = TriggerType.Unknown.value
            )

            addIntegerField(
                clazz = LocationCellEntity::class.java,
                field = "trigger",
                defaultValue = TriggerType.Unknown.value
            )

            addIntegerField(
                clazz = PingEntity::class.java,
                field = "trigger",
                defaultValue = TriggerType.Unknown.value
            )

            addIntegerField(
                clazz = SpeedTestEntity::class.java,
                field = "trigger",
                defaultValue = TriggerType.Unknown.value
            )

            addIntegerField(
                clazz = VideoEntity::class.java,
                field = "trigger",
                defaultValue = TriggerType.Unknown.value
            )

            addIntegerField(
                clazz = WebEntity::class.java,
                field = "trigger",
                defaultValue = TriggerType.Unknown.value
            )
        }
    }

    /**
     * Adds ASN text to the cell data and wifi provider tables, with an empty text default so
     * existing rows hold empty text instead of NULL.
     */
    class WifiProviderAsnMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {

        override fun migrate() {

            // The cell data table spells this column wifiProviderAsn, which must match the
            // entity's column name exactly.
            addTextField(
                clazz = CellDataEntity::class.java,
                field = "wifiProviderAsn",
                defaultValue = ""
            )

            // The wifi provider table uses the plain column name asn.
            addTextField(
                clazz = WifiProviderEntity::class.java,
                field = "asn",
                defaultValue = ""
            )
        }
    }

    /**
     * Adds hostTestId to the speed test, web and video tables with the same empty text default.
     */
    class HostTestIdMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {

        override fun migrate() {

            addTextField(
                clazz = SpeedTestEntity::class.java,
                field = "hostTestId",
                defaultValue = ""
            )

            addTextField(
                clazz = WebEntity::class.java,
                field = "hostTestId",
                defaultValue = ""
            )

            addTextField(
                clazz = VideoEntity::class.java,
                field = "hostTestId",
                defaultValue = ""
            )
        }
    }

    /**
     * Adds origin to the web and video tables, with OriginType.Unknown's value for rows stored
     * earlier.
     */
    class OriginMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {

        override fun migrate() {

            addIntegerField(
                clazz = WebEntity::class.java,
                field = "origin",
                defaultValue = OriginType.Unknown.value
            )

            addIntegerField(
                clazz = VideoEntity::class.java,
                field = "origin",
                defaultValue = OriginType.Unknown.value
            )
        }
    }

    /**
     * Adds dual-SIM related call columns; the two integers default to 0 while the two wifi texts
     * are left NULL for old rows.
     */
    class PhoneCallDualSimMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {

        override fun migrate() {

            // Existing calls report 0 for this duration rather than NULL.
            addIntegerField(
                clazz = PhoneCallEntity::class.java,
                field = "duration_5g",
                defaultValue = 0
            )

            // Existing calls report 0 for this average rather than NULL.
            addIntegerField(
                clazz = PhoneCallEntity::class.java,
                field = "average_dbm_nr",
                defaultValue = 0
            )

            // Without a default, calls recorded before this step have NULL here.
            addTextField(
                clazz = PhoneCallEntity::class.java,
                field = "wifi_start"
            )

            // The end column has no default either, so old rows hold NULL.
            addTextField(
                clazz = PhoneCallEntity::class.java,
                field = "wifi_end"
            )
        }
    }

    /**
     * Adds a bytes histogram text column whose "[]" default makes old throughput rows read as an
     * empty list.
     */
    class BytesHistogramMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {

        override fun migrate() {

            addTextField(
                clazz = GlobalThroughputEntity::class.java,
                field = "bytes_histogram",
                defaultValue = "[]"
            )
        }
    }

    /**
     * Creates the speed test table; createTable uses the if-not-exists form, so a database that
     * already has it is left as is.
     */
    class CreateSpeedTestTableMigration(
        connectionSource: ConnectionSource
    ) : WeplanSdkDatabaseChange(connectionSource) {

        override fun migrate() {
            // Errors are logged inside createTable and do not stop the migration.
            createTable(SpeedTestEntity::class.java)
        }
    }

    /**
     * Old cell data rows are marked with CallType.None's value.
     */
    class CellDataCallTypeMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {

        override fun migrate() {

            addIntegerField(
                clazz = CellDataEntity::class.java,
                field = "call_type",
                defaultValue = CallType.None.value
            )
        }
    }

    /**
     * Unlike the other call_type columns, old phone call rows default to CallType.Call, so rows
     * already in this table read as calls.
     */
    class PhoneCallCallTypeMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {

        override fun migrate() {

            addIntegerField(
                clazz = PhoneCallEntity::class.java,
                field = "call_type",
                defaultValue = CallType.Call.value
            )
        }
    }

    /**
     * Adds secondary cell list columns; the cell data table also gets an integer flag, and none of
     * these columns has a default, so existing rows hold NULL.
     */
    class SecondaryCellListMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {

        override fun migrate() {

            addTextField(
                clazz = CellDataEntity::class.java,
                field = "secondary_cell_data_list"
            )

            // The flag has no default, so rows stored before this step hold NULL rather than 0.
            addIntegerField(
                clazz = CellDataEntity::class.java,
                field = "has_secondary_cell_data_list"
            )

            addTextField(
                clazz = GlobalThroughputEntity::class.java,
                field = "secondary_cell_list"
            )

            addTextField(
                clazz = IndoorEntity::class.java,
                field = "secondary_cell_list"
            )

            addTextField(
                clazz = LocationCellEntity::class.java,
                field = "secondary_cell_list"
            )

            addTextField(
                clazz = PingEntity::class.java,
                field = "secondary_cell_list"
            )

            addTextField(
                clazz = VideoEntity::class.java,
                field = "secondary_cell_list"
            )

            addTextField(
                clazz = WebEntity::class.java,
                field = "secondary_cell_list"
            )

        }
    }

    /**
     * Creates the web table only if it does not already exist.
     */
    class CreateWebTableMigration(
        connectionSource: ConnectionSource
    ) : WeplanSdkDatabaseChange(connectionSource) {

        override fun migrate() {
            createTable(WebEntity::class.java)
        }
    }

    /**
     * Adds dBm range bounds and wifi signal columns to cell data; the two range bounds default to
     * the first and last values of CellDbmRanges.defaultRange, the wifi columns stay NULL.
     */
    class CellDbmRangeMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {

        override fun migrate() {

            // For a default range a..b, existing rows get a here.
            addIntegerField(
                clazz = CellDataEntity::class.java,
                field = "cell_dbm_range_start",
                defaultValue = CellDbmRanges.defaultRange.first
            )

            // Takes the range's last value, so the same a..b range gives b here.
            addIntegerField(
                clazz = CellDataEntity::class.java,
                field = "cell_dbm_range_end",
                defaultValue = CellDbmRanges.defaultRange.last
            )

            // No default, so old rows carry NULL for the wifi RSSI range.
            addIntegerField(
                clazz = CellDataEntity::class.java,
                field = "wifi_rssi_range_start"
            )

            addIntegerField(
                clazz = CellDataEntity::class.java,
                field = "wifi_rssi_range_end"
            )

            // The RSSI reading itself also starts NULL for old rows.
            addIntegerField(
                clazz = CellDataEntity::class.java,
                field = "wifi_rssi"
            )

            addIntegerField(
                clazz = CellDataEntity::class.java,
                field = "wifi_frequency"
            )
        }
    }

    /**
     * Adds a wifi key text plus four transmit/receive counters that start at 0 on existing rows.
     */
    class WifiTxStatsMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {

        override fun migrate() {

            addTextField(
                clazz = CellDataEntity::class.java,
                field = "wifi_key"
            )

            // Counters use 0 as the default so old rows can be added up without NULL handling.
            addIntegerField(
                clazz = CellDataEntity::class.java,
                field = "wifi_tx_bad",
                defaultValue = 0
            )

            addIntegerField(
                clazz = CellDataEntity::class.java,
                field = "wifi_tx_retries",
                defaultValue = 0
            )

            addIntegerField(
                clazz = CellDataEntity::class.java,
                field = "wifi_tx_success",
                defaultValue = 0
            )

            addIntegerField(
                clazz = CellDataEntity::class.java,
                field = "wifi_rx_success",
                defaultValue = 0
            )
        }
    }

    /**
     * Adds a nullable private_ip text column to the wifi provider table.
     */
    class WifiProviderPrivateIpMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {

        override fun migrate() {

            addTextField(
                clazz = WifiProviderEntity::class.java,
                field = "private_ip"
            )
        }
    }

    /**
     * Adds two idle-state integers to cell data, both defaulting to 0.
     */
    class IdleStateMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {

        override fun migrate() {

            addIntegerField(
                clazz = CellDataEntity::class.java,
                field = "idle_state_light",
                defaultValue = 0
            )

            addIntegerField(
                clazz = CellDataEntity::class.java,
                field = "idle_state_deep",
                defaultValue = 0
            )
        }
    }

    /**
     * Adds foreground duration and launch count columns without defaults, so existing cell data
     * rows hold NULL.
     */
    class AppForegroundMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {

        override fun migrate() {

            addIntegerField(
                clazz = CellDataEntity::class.java,
                field = "app_foreground_duration"
            )

            addIntegerField(
                clazz = CellDataEntity::class.java,
                field = "app_launches"
            )


        }
    }

    /**
     * Drops five legacy tables through stubs declared below; each drop ignores errors and sits in
     * its own try, so the others still run if one fails.
     */
    class DeleteScreenMobilityAppThroughputActiveSnapshotAndLogInfoTables(
        private val connectionSourceLegacy: ConnectionSource
    ) : WeplanSdkDatabaseChange(connectionSourceLegacy) {

        override fun migrate() {
            try {
                // Passing true asks ORMLite to ignore drop errors, and the empty catch absorbs
                // anything still thrown.
                TableUtils.dropTable(connectionSourceLegacy, ScreenUsageEntity::class.java, true)
            } catch (e: Exception) {
            }
            try {
                TableUtils.dropTable(connectionSourceLegacy, MobilitySnapshotEntity::class.java, true)
            } catch (e: Exception) {
            }
            try {
                TableUtils.dropTable(connectionSourceLegacy, AppThroughputEntity::class.java, true)
            } catch (e: Exception) {
            }
            try {
                TableUtils.dropTable(connectionSourceLegacy, ActiveSnapshotEntity::class.java, true)
            } catch (e: Exception) {
            }
            try {
                TableUtils.dropTable(connectionSourceLegacy, SdkLogInfoEntity::class.java, true)
            } catch (e: Exception) {
            }
        }

        /**
         * Each stub only maps a table name for dropTable; none of them is used to read or write
         * rows.
         */
        @DatabaseTable(tableName = "active_snapshot")
        class ActiveSnapshotEntity : LegacyEntityBase()

        @DatabaseTable(tableName = "app_throughput")
        class AppThroughputEntity : LegacyEntityBase()

        @DatabaseTable(tableName = "screen_usage")
        class ScreenUsageEntity : LegacyEntityBase()

        /**
         * This stub's class name differs from its table name; only the annotation's table name
         * reaches the DROP statement.
         */
        @DatabaseTable(tableName = "mobility")
        class MobilitySnapshotEntity : LegacyEntityBase()

        @DatabaseTable(tableName = "log_info")
        class SdkLogInfoEntity : LegacyEntityBase()
    }

    /**
     * Runs the entity normalizers, which rewrite whole tables through EntityCopyMigration.
     */
    class NormalizeEntitiesMigration(
        private val context: Context,
        private val connectionSource: ConnectionSource,
        private val database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {

        override fun migrate() {
            // The date utilities are initialised with the context before any normalizer runs.
            WeplanDateUtils.init(context)
            // Normalizers run one after another; each has its own try, so one that throws is
            // logged with its entity class and the next still runs.
            createNormalizers(
                connectionSource,
                database
            ).forEach {
                try {
                    // A normalizer's migrate is the final rename, recreate, copy and drop sequence
                    // from EntityCopyMigration.
                    it.migrate()
                } catch (e: Exception) {
                    Log.error(e, "Error normalizing ${it.getEntityClass()}")
                }
            }
        }

        /**
         * Returns a list with one normalizer, for cell data; more entity rewrites can be added to
         * this list.
         */
        private fun createNormalizers(
            connectionSource: ConnectionSource,
            database: SQLiteDatabase
        ): List<EntityCopyMigration<*, *, *>> {
            return listOf(
                CellDataNormalizer(
                    connectionSource = connectionSource,
                    database = database
                )
            )
        }
    }

    /**
     * Adds a nullable process_info text column to four tables.
     */
    class ProcessInfoMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {

        override fun migrate() {

            addTextField(
                clazz = GlobalThroughputEntity::class.java,
                field = "process_info"
            )

            addTextField(
                clazz = LocationCellEntity::class.java,
                field = "process_info"
            )

            addTextField(
                clazz = PingEntity::class.java,
                field = "process_info"
            )

            addTextField(
                clazz = VideoEntity::class.java,
                field = "process_info"
            )
        }
    }

    /**
     * Adds a nullable cell_timestamp integer to cell data.
     */
    class CellTimestampMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {

        override fun migrate() {
            addIntegerField(
                clazz = CellDataEntity::class.java,
                field = "cell_timestamp"
            )
        }
    }

    /**
     * Adds carrier aggregation, channel and duplex mode to cell data.
     */
    class CarrierAggregationMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {

        override fun migrate() {
            // No default, so old rows hold NULL for carrier_aggregation.
            addIntegerField(
                clazz = CellDataEntity::class.java,
                field = "carrier_aggregation"
            )

            // Old rows get channel -1 rather than NULL.
            addIntegerField(
                clazz = CellDataEntity::class.java,
                field = "channel",
                defaultValue = -1
            )

            // Old rows get DuplexMode.Unknown's value.
            addIntegerField(
                clazz = CellDataEntity::class.java,
                field = "duplex_mode",
                defaultValue = DuplexMode.Unknown.value
            )
        }
    }

    /**
     * Adds a nullable subscription id text column to nine tables; column names are used exactly as
     * the entities declare them.
     */
    class SubscriptionIdMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {

        override fun migrate() {

            addTextField(
                clazz = GlobalThroughputEntity::class.java,
                field = "subscription_id"
            )

            addTextField(
                clazz = LocationCellEntity::class.java,
                field = "subscription_id"
            )

            addTextField(
                clazz = PhoneCallEntity::class.java,
                field = "subscription_id"
            )

            addTextField(
                clazz = PingEntity::class.java,
                field = "subscription_id"
            )

            addTextField(
                clazz = VideoEntity::class.java,
                field = "subscription_id"
            )

            addTextField(
                clazz = CellDataEntity::class.java,
                field = "subscription_id"
            )

            addTextField(
                clazz = IndoorEntity::class.java,
                field = "subscription_id"
            )

            addTextField(
                clazz = LocationGroupEntity::class.java,
                field = "subscription_id"
            )

            // This table's column is spelled subscriptionId; the probe and the ALTER both use that
            // spelling.
            addTextField(
                clazz = ScanWifiSnapshotEntity::class.java,
                field = "subscriptionId"
            )
        }
    }

    /**
     * Runs the legacy normalizers, each rewriting its table through EntityCopyMigration.
     */
    class NormalizeLegacyEntitiesMigration(
        private val context: Context,
        private val connectionSource: ConnectionSource,
        private val database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {

        override fun migrate() {
            // Initialised before the first normalizer, as in the later normalizer step.
            WeplanDateUtils.init(context)
            // Each normalizer runs in its own try, so a failure in one is logged and the following
            // ones still run.
            createNormalizers(
                connectionSource,
                database
            ).forEach {
                try {
                    it.migrate()
                } catch (e: Exception) {
                    Log.error(e, "Error normalizing ${it.getEntityClass()}")
                }
            }
        }

        /**
         * Returns four normalizers, for legacy cell data, wifi providers, phone calls and pings,
         * run in the listed order.
         */
        private fun createNormalizers(
            connectionSource: ConnectionSource,
            database: SQLiteDatabase
        ): List<EntityCopyMigration<*, *, *>> {
            return listOf(
                LegacyCellDataNormalizer(
                    connectionSource = connectionSource,
                    database = database
                ),
                WifiProviderNormalizer(
                    connectionSource = connectionSource,
                    database = database
                ),
                PhoneCallNormalizer(
                    connectionSource = connectionSource,
                    database = database
                ),
                PingNormalizer(
                    connectionSource = connectionSource,
                    database = database
                )
            )
        }
    }

    /**
     * Creates the video table only if it does not already exist.
     */
    class CreateVideoTableMigration(
        connectionSource: ConnectionSource
    ) : WeplanSdkDatabaseChange(connectionSource) {

        override fun migrate() {
            createTable(VideoEntity::class.java)
        }
    }

    /**
     * Adds nullable data_connectivity and device text columns to the indoor table.
     */
    class IndoorDeviceMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {

        override fun migrate() {
            addTextField(
                clazz = IndoorEntity::class.java,
                field = "data_connectivity"
            )

            addTextField(
                clazz = IndoorEntity::class.java,
                field = "device"
            )
        }
    }

    /**
     * Adds a secondary cell type integer and a signal strength text to cell data, both without
     * defaults.
     */
    class SecondaryCellTypeMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {

        override fun migrate() {
            addIntegerField(
                clazz = CellDataEntity::class.java,
                field = "secondary_cell_type"
            )

            addTextField(
                clazz = CellDataEntity::class.java,
                field = "secondary_cell_signal_strength"
            )
        }
    }

    /**
     * Adds nullable service_state text to the ping and indoor tables.
     */
    class PingServiceStateMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {

        override fun migrate() {
            addTextField(
                clazz = PingEntity::class.java,
                field = "service_state"
            )
            addTextField(
                clazz = IndoorEntity::class.java,
                field = "service_state"
            )
        }
    }

    /**
     * Existing cell data rows get NrState.None's value for nr_state.
     */
    class NrStateMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {
        override fun migrate() {
            addIntegerField(
                clazz = CellDataEntity::class.java,
                field = "nr_state",
                defaultValue = NrState.None.value
            )
        }
    }

    /**
     * Adds coverage columns defaulting to CoverageType.COVERAGE_UNKNOWN's value; the phone call
     * table gets separate start and end columns.
     */
    class CoverageMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {
        override fun migrate() {
            addIntegerField(
                clazz = GlobalThroughputEntity::class.java,
                field = "coverage",
                defaultValue = CoverageType.COVERAGE_UNKNOWN.value
            )

            addIntegerField(
                clazz = IndoorEntity::class.java,
                field = "coverage",
                defaultValue = CoverageType.COVERAGE_UNKNOWN.value
            )

            // Phone calls track coverage at both ends, so two columns share the same default.
            addIntegerField(
                clazz = PhoneCallEntity::class.java,
                field = "coverage_start",
                defaultValue = CoverageType.COVERAGE_UNKNOWN.value
            )

            addIntegerField(
                clazz = PhoneCallEntity::class.java,
                field = "coverage_end",
                defaultValue = CoverageType.COVERAGE_UNKNOWN.value
            )
        }
    }

    /**
     * Adds a nullable device text column to four tables.
     */
    class DeviceMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {
        override fun migrate() {

            addTextField(
                clazz = LocationCellEntity::class.java,
                field = "device"
            )

            addTextField(
                clazz = GlobalThroughputEntity::class.java,
                field = "device"
            )

            addTextField(
                clazz = PingEntity::class.java,
                field = "device"
            )

            addTextField(
                clazz = PhoneCallEntity::class.java,
                field = "device"
            )
        }
    }

    /**
     * Adds nullable data_connectivity to three tables.
     */
    class DataConnectivityMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {
        override fun migrate() {
            addTextField(
                clazz = LocationCellEntity::class.java,
                field = "data_connectivity"
            )

            addTextField(
                clazz = GlobalThroughputEntity::class.java,
                field = "data_connectivity"
            )

            addTextField(
                clazz = PingEntity::class.java,
                field = "data_connectivity"
            )
        }
    }

    /**
     * Adds service_state to the throughput table; used for both versions 41 and 48, and the column
     * probe makes the second run a no-op where the column exists.
     */
    class GlobalServiceStateMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {

        override fun migrate() {
            addTextField(
                clazz = GlobalThroughputEntity::class.java,
                field = "service_state"
            )
        }
    }

    /**
     * Drops the legacy call table through the stub below.
     */
    class RemoveCallDeprecatedClasses(
        private val connectionSourceLegacy: ConnectionSource
    ) : WeplanSdkDatabaseChange(connectionSourceLegacy) {

        override fun migrate() {
            // Unlike the other drop steps this call has no try, so an exception that ORMLite still
            // throws despite the ignore flag reaches the caller of migrate.
            TableUtils.dropTable(connectionSourceLegacy, CallEntity::class.java, true)
        }

        @DatabaseTable(tableName = "call")
        class CallEntity : LegacyEntityBase()
    }

    /**
     * Indoor rows stored earlier read an empty neighbouring-cell list.
     */
    class IndoorNeighbouringCellsMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {
        override fun migrate() {
            addTextField(
                clazz = IndoorEntity::class.java,
                field = "neighbouring_cells",
                defaultValue = "[]"
            )
        }
    }

    /**
     * Adds a nullable connection integer and wifi text to the location cell table.
     */
    class LocationCellConnectionMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {
        override fun migrate() {
            addIntegerField(
                clazz = LocationCellEntity::class.java,
                field = "connection"
            )

            addTextField(
                clazz = LocationCellEntity::class.java,
                field = "wifi"
            )
        }
    }

    /**
     * Old location cell rows get "[]" as their secondary cell list.
     */
    class LocationCellSecondaryCellsMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {
        override fun migrate() {
            addTextField(
                clazz = LocationCellEntity::class.java,
                field = "secondary_cells",
                defaultValue = "[]"
            )
        }
    }

    /**
     * Creates the location cell table only if it does not already exist.
     */
    class CreateLocationCellTableMigration(
        connectionSource: ConnectionSource
    ) : WeplanSdkDatabaseChange(connectionSource) {

        override fun migrate() {
            createTable(LocationCellEntity::class.java)
        }
    }

    /**
     * Old cell data rows get CallStatus.Unknown's value for call_status.
     */
    class CallStatusMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {

        override fun migrate() {
            addIntegerField(
                clazz = CellDataEntity::class.java,
                field = "call_status",
                defaultValue = CallStatus.Unknown.value
            )
        }
    }

    /**
     * Adds an SDK version number and name to seven tables, stamping every existing row with the
     * same fixed pair of values.
     */
    class SdkVersionMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {

        override fun migrate() {

            // The integer goes into the DEFAULT clause unquoted.
            addIntegerField(
                clazz = CellDataEntity::class.java,
                field = "sdk_version",
                defaultValue = 361
            )

            // The name is passed through addTextField, which wraps it in single quotes.
            addTextField(
                clazz = CellDataEntity::class.java,
                field = "sdk_version_name",
                defaultValue = "4.1.0"
            )


            addIntegerField(
                clazz = GlobalThroughputEntity::class.java,
                field = "sdk_version",
                defaultValue = 361
            )

            addTextField(
                clazz = GlobalThroughputEntity::class.java,
                field = "sdk_version_name",
                defaultValue = "4.1.0"
            )


            addIntegerField(
                clazz = IndoorEntity::class.java,
                field = "sdk_version",
                defaultValue = 361
            )

            addTextField(
                clazz = IndoorEntity::class.java,
                field = "sdk_version_name",
                defaultValue = "4.1.0"
            )


            addIntegerField(
                clazz = LocationGroupEntity::class.java,
                field = "sdk_version",
                defaultValue = 361
            )

            addTextField(
                clazz = LocationGroupEntity::class.java,
                field = "sdk_version_name",
                defaultValue = "4.1.0"
            )


            addIntegerField(
                clazz = PhoneCallEntity::class.java,
                field = "sdk_version",
                defaultValue = 361
            )

            addTextField(
                clazz = PhoneCallEntity::class.java,
                field = "sdk_version_name",
                defaultValue = "4.1.0"
            )


            addIntegerField(
                clazz = PingEntity::class.java,
                field = "sdk_version",
                defaultValue = 361
            )

            addTextField(
                clazz = PingEntity::class.java,
                field = "sdk_version_name",
                defaultValue = "4.1.0"
            )

            // Last table in this step, given the same version pair as the others.
            addIntegerField(
                clazz = ScanWifiSnapshotEntity::class.java,
                field = "sdk_version",
                defaultValue = 361
            )

            addTextField(
                clazz = ScanWifiSnapshotEntity::class.java,
                field = "sdk_version_name",
                defaultValue = "4.1.0"
            )
        }
    }

    /**
     * Adds SIM connection status text to six tables; the phone call table uses a voice column
     * where the others use a data column.
     */
    class DataSimConnectionStatusMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {

        override fun migrate() {

            addTextField(
                clazz = GlobalThroughputEntity::class.java,
                field = "data_sim_connection_status"
            )

            addTextField(
                clazz = LocationGroupEntity::class.java,
                field = "data_sim_connection_status"
            )

            // Column name for calls is voice_sim_connection_status.
            addTextField(
                clazz = PhoneCallEntity::class.java,
                field = "voice_sim_connection_status"
            )

            addTextField(
                clazz = PingEntity::class.java,
                field = "data_sim_connection_status"
            )

            addTextField(
                clazz = ScanWifiSnapshotEntity::class.java,
                field = "data_sim_connection_status"
            )

            addTextField(
                clazz = CellDataEntity::class.java,
                field = "data_sim_connection_status"
            )
        }
    }

    /**
     * Adds the data SIM status column to the indoor table as well.
     */
    class IndoorDataSimMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {

        override fun migrate() {
            addTextField(
                clazz = IndoorEntity::class.java,
                field = "data_sim_connection_status"
            )
        }
    }

    /**
     * Adds a nullable wifi_data text column to cell data.
     */
    class CellDataWifiDataMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {

        override fun migrate() {
            addTextField(
                clazz = CellDataEntity::class.java,
                field = "wifi_data"
            )
        }
    }

    /**
     * Old cell data rows get DataRoamingType.Unknown's value.
     */
    class DataRoamingMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {

        override fun migrate() {
            addIntegerField(
                clazz = CellDataEntity::class.java,
                field = "data_roaming",
                defaultValue = DataRoamingType.Unknown.value
            )
        }
    }

    /**
     * Creates the indoor table if needed; errors are logged inside createTable.
     */
    class CreateIndoorTableMigration(
        connectionSource: ConnectionSource
    ) : WeplanSdkDatabaseChange(connectionSource) {

        override fun migrate() {
            Log.tag("DATABASE").info("Creating table IndoorStatEntity")
            createTable(IndoorEntity::class.java)
        }
    }

    /**
     * Adds screen state, call state and mobility columns to the ping table, all without defaults.
     */
    class PingScreenStateMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {

        override fun migrate() {
            // Positional arguments: class, then column name, with the default left null.
            addIntegerField(PingEntity::class.java, "screen_state")
            addIntegerField(PingEntity::class.java, "call_state")
            addTextField(PingEntity::class.java, "mobility_status")
        }
    }

    /**
     * Adds offhook time and start/end mobility columns to phone calls without defaults.
     */
    class PhoneCallOffhookMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {

        override fun migrate() {
            addIntegerField(PhoneCallEntity::class.java, "offhook_time")
            addTextField(PhoneCallEntity::class.java, "mobility_start")
            addTextField(PhoneCallEntity::class.java, "mobility_end")
        }
    }

    /**
     * Adds three text columns to the throughput table; each helper probes its own column, so the
     * call order does not change the result.
     */
    class GlobalThroughputUpdateMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {

        override fun migrate() {
            updateSesionStats()
            updateMobility()
            updateForegroundPackage()
        }

        /**
         * Each helper logs the table before adding its column, so the log shows one line per
         * attempted column.
         */
        private fun updateForegroundPackage() {
            Log.tag("DATABASE").info("Updating table ${GlobalThroughputEntity::class.java.simpleName}")
            addTextField(GlobalThroughputEntity::class.java, "foreground_package_name")
        }

        private fun updateMobility() {
            Log.tag("DATABASE").info("Updating table ${GlobalThroughputEntity::class.java.simpleName}")
            addTextField(GlobalThroughputEntity::class.java, "mobility")
        }

        private fun updateSesionStats() {
            Log.tag("DATABASE").info("Updating table ${GlobalThroughputEntity::class.java.simpleName}")
            // The column name sesion_stats is used as written and must match the entity.
            addTextField(GlobalThroughputEntity::class.java, "sesion_stats")
        }
    }

    /**
     * Adds a nullable mobility text column to the location group table.
     */
    class LocationGroupMobilityMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {

        override fun migrate() {
            updateLocationGroupMobility()
        }

        private fun updateLocationGroupMobility() {
            Log.tag("DATABASE").info("Updating table LocationGroupEntity")
            addTextField(LocationGroupEntity::class.java, "mobility")
        }
    }

    /**
     * Adds two integers to the scan wifi snapshot table; unlike the location group table, mobility
     * here is an integer with MobilityStatus.UNKNOWN's value as default.
     */
    class ScanWifiSnapshotMobilityMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {

        override fun migrate() {
            setMobilityDefault()
            setTotalWifiDefault()
        }

        private fun setMobilityDefault() {
            addIntegerField(
                ScanWifiSnapshotEntity::class.java,
                "mobility",
                MobilityStatus.UNKNOWN.value
            )
        }

        /**
         * Old snapshots report 0 wifi networks rather than NULL.
         */
        private fun setTotalWifiDefault() {
            addIntegerField(
                ScanWifiSnapshotEntity::class.java,
                "total_wifi",
                0
            )
        }
    }

    /**
     * Creates the phone call table only if it does not already exist.
     */
    class CreatePhoneCallTableMigration(
        connectionSource: ConnectionSource
    ) : WeplanSdkDatabaseChange(connectionSource) {

        override fun migrate() {
            Log.tag("DATABASE").info("Creating table PhoneCallEntity")
            createTable(PhoneCallEntity::class.java)
        }
    }

    /**
     * Creates the throughput table only if it does not already exist.
     */
    class CreateGlobalThroughputTableMigration(
        connectionSource: ConnectionSource
    ) : WeplanSdkDatabaseChange(connectionSource) {

        override fun migrate() {
            Log.tag("DATABASE").info("Creating table GlobalThroughputEntity")
            createTable(GlobalThroughputEntity::class.java)
        }
    }

    /**
     * Calls the same if-not-exists helper as version 14, so a location group table that already
     * exists is kept with its rows; only a database lacking the table gets one here.
     */
    class RecreateLocationGroupTableMigration(
        connectionSource: ConnectionSource
    ) : WeplanSdkDatabaseChange(connectionSource) {

        override fun migrate() {
            Log.tag("DATABASE").info("Recreating table LocationGroupEntity. Should skip in updates")
            createTable(LocationGroupEntity::class.java)
        }
    }

    /**
     * Creates the location group table only if it does not already exist.
     */
    class CreateLocationGroupTableMigration(
        connectionSource: ConnectionSource
    ) : WeplanSdkDatabaseChange(connectionSource) {

        override fun migrate() {
            Log.tag("DATABASE").info("Creating table LocationGroupEntity")
            createTable(LocationGroupEntity::class.java)
        }

    }

    /**
     * Creates the scan wifi snapshot table only if it does not already exist.
     */
    class CreateScanWifiSnapshotTableMigration(
        connectionSource: ConnectionSource
    ) : WeplanSdkDatabaseChange(connectionSource) {

        override fun migrate() {
            Log.tag("DATABASE").info("Creating table ScanWifiSnapshotEntity")
            createTable(ScanWifiSnapshotEntity::class.java)
        }

    }

    /**
     * Adds range columns to the wifi provider and cell data tables and empties the wifi provider
     * table.
     */
    class ProviderRangeMigration(
        private val connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {

        /**
         * Provider columns are added before clearTable, so the table has its new columns even
         * though its rows are removed.
         */
        override fun migrate() {
            clearWifiProviders()
            updateProviderRanges()
        }

        private fun updateProviderRanges() {
            addTextField(
                clazz = CellDataEntity::class.java,
                field = "provider_range_start"
            )

            addTextField(
                clazz = CellDataEntity::class.java,
                field = "provider_range_end"
            )
        }

        /**
         * Adds the wifi provider range columns, then deletes all of that table's rows and returns
         * the count that ORMLite reports; migrate ignores the count.
         */
        private fun clearWifiProviders(): Int {
            addTextField(
                clazz = WifiProviderEntity::class.java,
                field = "range_start"
            )

            addTextField(
                clazz = WifiProviderEntity::class.java,
                field = "range_end"
            )

            // clearTable's SQLException is not caught here, so a failure leaves the new columns in
            // place and ends the step with an exception.
            return TableUtils.clearTable(connectionSource, WifiProviderEntity::class.java)
        }
    }

    /**
     * Adds first_timestamp and reconnection to cell data, both defaulting to 0.
     */
    class CellDataFirstTimestampMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {

        override fun migrate() {
            setFirstTimestampDefault()
            setReconnectionDefault()
        }

        private fun setFirstTimestampDefault() {
            addIntegerField(
                CellDataEntity::class.java,
                "first_timestamp",
                0
            )
        }

        private fun setReconnectionDefault() {
            addIntegerField(
                CellDataEntity::class.java,
                "reconnection",
                0
            )
        }
    }

    /**
     * Creates the ping table only if it does not already exist.
     */
    class CreatePingTableMigration(
        connectionSource: ConnectionSource
    ) : WeplanSdkDatabaseChange(connectionSource) {

        override fun migrate() {
            Log.tag("DATABASE").info("Creating table Ping")
            createTable(PingEntity::class.java)
        }
    }

    /**
     * Adds a bssid column to wifi providers and an IP range column to cell data, both nullable.
     */
    class WifiBssidMigration(
        connectionSource: ConnectionSource,
        database: SQLiteDatabase
    ) : AlterFieldMigration(connectionSource, database) {

        override fun migrate() {
            addWifiBssid()
            addProviderIpRange()
        }

        private fun addWifiBssid() {
            addTextField(WifiProviderEntity::class.java, "wifi_bssid")
        }

        private fun addProviderIpRange() {
            addTextField(CellDataEntity::class.java, "provider_ip_range")
        }
    }

    /**
     * Moves the stored account data to the user database, then removes the account and token
     * tables from this one.
     */
    class MigrateAccountDataToUserModule(
        private val context: Context,
        private val connectionSource: ConnectionSource,
        private val database: SQLiteDatabase
    ) : WeplanSdkDatabaseChange(connectionSource) {

        override fun migrate() {
            // When reading fails, null skips the handoff, and the tables below are still dropped.
            readAccountInfo(database)?.also {
                // The two ids are converted with toInt before being passed along with the creation
                // date.
                UserDatabaseChange.AccountMigration(context).migrate(
                    it.creationDate,
                    it.weplanAccountId.toInt(),
                    it.relationLinePlanId.toInt()
                )
            }
            // Dropped whether or not the account was read; errors are ignored by the flag and by
            // the empty catch.
            try {
                TableUtils.dropTable(connectionSource, AccountInfoEntity::class.java, true)
            } catch (e: Exception) {
            }
            try {
                TableUtils.dropTable(connectionSource, AccessTokenEntity::class.java, true)
            } catch (e: Exception) {
            }
        }

        /**
         * Reads the first account_info row into an AccountInfo, or returns null when the query or
         * any column read throws, for instance when the table is absent.
         */
        private fun readAccountInfo(database: SQLiteDatabase): AccountInfo? {
            var cursor: Cursor? = null
            return try {
                // LIMIT 1 because only one account row is read.
                cursor = database.rawQuery("SELECT * FROM `account_info` LIMIT 1", null)
                cursor?.let {
                    it.moveToFirst()
                    // Columns are looked up by name from the old table layout.
                    val weplanAccountId = it.getInt(it.getColumnIndex("id_weplan_account"))
                    val relationLinPlanId = it.getInt(it.getColumnIndex("id_relation_line_plan"))
                    val creationTimestamp = it.getLong(it.getColumnIndex("creation_timestamp"))
                    AccountInfoSnapshot(creationTimestamp, weplanAccountId, relationLinPlanId)
                }
            } catch (e: Exception) {
                Log.error(e, "Error trying to get current Account info from sdk database")
                null
            } finally {
                // Closed in finally; the value computed in try is still what the method returns.
                cursor?.close()
            }
        }

        /**
         * Stubs naming the two legacy tables for dropTable.
         */
        @DatabaseTable(tableName = "account_info")
        class AccountInfoEntity : LegacyEntityBase()

        @DatabaseTable(tableName = "access_token")
        class AccessTokenEntity : LegacyEntityBase()
    }

    /**
     * Creates the cell identity table only if it does not already exist.
     */
    class CreateCellIdentityTableMigration(
        connectionSource: ConnectionSource
    ) : WeplanSdkDatabaseChange(connectionSource) {

        override fun migrate() {
            Log.tag("DATABASE").info("Creating table CellIdentity")
            createTable(CellIdentityEntity::class.java)
        }
    }

    /**
     * Creates the preference table only if it does not already exist.
     */
    class CreatePreferenceTableMigration(
        connectionSource: ConnectionSource
    ) : WeplanSdkDatabaseChange(connectionSource) {

        override fun migrate() {
            Log.tag("DATABASE").info("Creating table Preference")
            createTable(SdkPreferenceEntity::class.java)
        }
    }

    /**
     * Step with no work, used for versions that need no schema change and for unmapped numbers.
     */
    class EmptyMigration(connectionSource: ConnectionSource) : WeplanSdkDatabaseChange(connectionSource) {
        override fun migrate() {}
    }

    /**
     * Base for steps that add columns; it keeps the raw SQLiteDatabase for the column probe while
     * the ALTER itself runs through an ORMLite DAO.
     */
    abstract class AlterFieldMigration(
        connectionSource: ConnectionSource,
        private val database: SQLiteDatabase
    ) : WeplanSdkDatabaseChange(connectionSource) {

        /**
         * Adds an INTEGER column; a null default adds no DEFAULT clause, so existing rows hold
         * NULL, while a default of 0 becomes DEFAULT 0.
         */
        fun <T> addIntegerField(
            clazz: Class<T>,
            field: String,
            defaultValue: Int? = null
        ) {
            addField(clazz, field, "INTEGER", defaultValue?.toString())
        }

        /**
         * Adds a TEXT column, wrapping any default in single quotes; passing "[]" yields DEFAULT
         * '[]'.
         */
        fun <T> addTextField(
            clazz: Class<T>,
            field: String,
            defaultValue: String? = null
        ) {
            addField(clazz, field, "TEXT", defaultValue?.let { "'$it'" })
        }

        /**
         * Probes before altering, because SQLite rejects ADD COLUMN for a name that already
         * exists; with the probe, repeating a step only logs nothing and skips. For example, an
         * integer column trigger with default 5 on a table without it runs ALTER TABLE name ADD
         * COLUMN trigger INTEGER DEFAULT 5.
         */
        private fun <T> addField(clazz: Class<T>, field: String, type: String, defaultValue: String?) {
            if (hasColumn(database, clazz, field).not()) {
                Log.tag("DATABASE").info("Adding field '$field' of type $type to table ${TableNames.tableName(clazz)} with default value of $defaultValue")
                // The SQLException that executeRawNoArgs may throw is not caught here, so it
                // propagates out of the step's migrate.
                getBaseDao(clazz).executeRawNoArgs("ALTER TABLE ${TableNames.tableName(clazz)} ADD COLUMN $field $type ${defaultClause(defaultValue)}")
            }
        }

        /**
         * Returns "DEFAULT value" or an empty string; with no default the ALTER ends after the
         * type, leaving only a trailing space.
         */
        private fun defaultClause(defaultValue: String?): String {
            return defaultValue?.let {
                "DEFAULT $it"
            } ?: ""
        }
    }
}
