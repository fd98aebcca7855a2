// Room's implementation of PlaceDao, in the form Room generates it, on the stand-ins of Room's
// runtime classes (e2).
package places;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import e2.c0_2;
import e2.f0_2;
import e2.s_2;
import e2.z_2;

import fr.brirorio.ephemeris.room.Place;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlaceDao_Impl implements PlaceDao {
  // Each write method calls d() here first, then e(), calls A() only after its statement returned
  // without throwing, and calls i() in a finally block.
  private final z_2 __db;

  private final s_2<Place> __insertionAdapterOfPlace;

  private final f0_2 __preparedStmtOfUpdateName;

  private final f0_2 __preparedStmtOfUpdateBookmarked;

  private final f0_2 __preparedStmtOfDeleteById;

  public PlaceDao_Impl(z_2 __db) {
    this.__db = __db;
    // The SQL from d() and the binding in g() must agree: g fills the seven placeholders in the
    // column order the INSERT lists, with the id last.
    this.__insertionAdapterOfPlace = new s_2<Place>(__db) {
      @Override
      public String d() {
        return "INSERT OR ABORT INTO `place` (`name`,`lat`,`lng`,`altitude`,`bk`,`time`,`_id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void g(SupportSQLiteStatement statement, Place entity) {
        statement.bindString(1, entity.getName());
        statement.bindDouble(2, entity.getLatitude());
        statement.bindDouble(3, entity.getLongitude());
        // A null altitude is bound as SQL NULL; passing it to bindDouble would unbox null and
        // throw.
        if (entity.getAltitude() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getAltitude());
        }
        // The boolean is stored in column bk as the integer 1 or 0.
        final int _tmp = entity.getBookmarked() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindLong(6, entity.getTime());
        // An id of 0 becomes NULL, so SQLite assigns the next row id.
        statement.bindLong(7, entity.getId());
      }
    };
    // These statements match the @Query texts on PlaceDao, with each named parameter turned into a
    // positional ? in order of appearance.
    this.__preparedStmtOfUpdateName = new f0_2(__db) {
      @Override
      public String d() {
        return "UPDATE place SET name = ? WHERE _id = ?";
      }
    };
    this.__preparedStmtOfUpdateBookmarked = new f0_2(__db) {
      @Override
      public String d() {
        return "UPDATE place SET bk = ? WHERE _id = ?";
      }
    };
    this.__preparedStmtOfDeleteById = new f0_2(__db) {
      @Override
      public String d() {
        return "DELETE FROM place WHERE _id = ?";
      }
    };
  }

  @Override
  public long insert(final Place place) {
    __db.d();
    __db.e();
    try {
      // The row id from i(place) is returned only after A() has run; i() still runs if the insert
      // throws.
      final long _result = __insertionAdapterOfPlace.i(place);
      __db.A();
      return _result;
    } finally {
      __db.i();
    }
  }

  @Override
  public int updateName(final long id, final String name) {
    __db.d();
    // The statement from a() is handed to f() in the outer finally once execution starts, whether
    // it succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateName.a();
    int _argIndex = 1;
    // A null name is bound as SQL NULL instead of being passed to bindString.
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    // Index 1 is the name and 2 the id, the order of the ? marks in the SQL.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.e();
      try {
        // The count of changed rows is 0 when no row has this id.
        final int _result = _stmt.executeUpdateDelete();
        __db.A();
        return _result;
      } finally {
        __db.i();
      }
    } finally {
      __preparedStmtOfUpdateName.f(_stmt);
    }
  }

  @Override
  public int updateBookmarked(final long id, final boolean bookmarked) {
    __db.d();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBookmarked.a();
    int _argIndex = 1;
    // As in the insert, true is stored as 1 and false as 0.
    final int _tmp = bookmarked ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.e();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.A();
        return _result;
      } finally {
        __db.i();
      }
    } finally {
      __preparedStmtOfUpdateBookmarked.f(_stmt);
    }
  }

  @Override
  public int deleteById(final long id) {
    __db.d();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.a();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    try {
      __db.e();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.A();
        return _result;
      } finally {
        __db.i();
      }
    } finally {
      __preparedStmtOfDeleteById.f(_stmt);
    }
  }

  @Override
  public Cursor findAllCursor() {
    final String _sql = "SELECT * FROM place ORDER BY name";
    final c0_2 _statement = c0_2.a(_sql, 0);
    // The cursor goes to the caller, who closes it.
    return __db.query(_statement);
  }

  // The bound Place fields are strings, numbers and booleans, so no converter classes are listed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
