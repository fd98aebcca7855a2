// Room DAO of the saved places (table `place`); PlaceDao_Impl is its generated implementation.
package places;

import android.database.Cursor;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import fr.brirorio.ephemeris.room.Place;

@Dao
public interface PlaceDao {

    /** Returns the new row id. */
    @Insert
    long insert(Place place);

    /** Returns the number of rows changed (0 or 1). */
    @Query("UPDATE place SET name = :name WHERE _id = :id")
    int updateName(long id, String name);

    /** Returns the number of rows changed (0 or 1). */
    @Query("UPDATE place SET bk = :bookmarked WHERE _id = :id")
    int updateBookmarked(long id, boolean bookmarked);

    /** Returns the number of rows deleted (0 or 1). */
    @Query("DELETE FROM place WHERE _id = :id")
    int deleteById(long id);

    /** Every place, by name; the caller closes the cursor. */
    @Query("SELECT * FROM place ORDER BY name")
    Cursor findAllCursor();
}
