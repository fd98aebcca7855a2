// A saved place: one row of the `place` table (schema as created and validated by EphemerisDB_Impl).
// Kotlin because callers build it with named arguments.
package fr.brirorio.ephemeris.room

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "place", indices = [Index(value = ["name"])])
class Place(
    @ColumnInfo(name = "name") var name: String,
    @ColumnInfo(name = "lat") var latitude: Double,
    @ColumnInfo(name = "lng") var longitude: Double,
    @ColumnInfo(name = "altitude") var altitude: Double? = null,
    /** Stored as 1 or 0; the list shows a bookmark icon for 1. */
    @ColumnInfo(name = "bk") var bookmarked: Boolean = false,
    /** When the place was saved, in milliseconds since the epoch. */
    @ColumnInfo(name = "time") var time: Long = System.currentTimeMillis(),
    /** 0 until inserted; the row id afterwards. */
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id") var id: Long = 0L
)
