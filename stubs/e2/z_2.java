// Stand-in for Room 2.6.1's RoomDatabase under its shrunk name: a real androidx.room.RoomDatabase
// whose abstract hooks are handed on to the short-named methods the generated _Impl classes override.
package e2;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class z_2 extends RoomDatabase {

    /** mDatabase: written by the generated open callback, then copied into Room's field by t(). */
    public volatile SupportSQLiteDatabase a;

    /** mCallbacks: the callbacks of the configuration (null when none were added). */
    public List<? extends RoomDatabase.Callback> h;

    /** createOpenHelper */
    public abstract SupportSQLiteOpenHelper h(p_2 configuration);

    /** createInvalidationTracker */
    public abstract InvalidationTracker g();

    /** getRequiredTypeConverters */
    public abstract Map o();

    /** getRequiredAutoMigrationSpecs */
    public abstract Set n();

    /** getAutoMigrations */
    public abstract List j(Map autoMigrationSpecsMap);

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        h = mCallbacks;
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return h(new p_2(config));
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return g();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        return o();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return n();
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        return j(autoMigrationSpecs);
    }

    /** The shrunk generated classes carry no clearAllTables, and nothing in the app calls it. */
    @Override
    public void clearAllTables() {
        throw new UnsupportedOperationException("clearAllTables");
    }

    /** internalInitInvalidationTracker; also hands the open database to Room (mDatabase). */
    public void t(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    /** assertNotSuspendingTransaction */
    public void d() {
        assertNotSuspendingTransaction();
    }

    /** beginTransaction */
    @SuppressWarnings("deprecation")
    public void e() {
        beginTransaction();
    }

    /** setTransactionSuccessful */
    @SuppressWarnings("deprecation")
    public void A() {
        setTransactionSuccessful();
    }

    /** endTransaction */
    @SuppressWarnings("deprecation")
    public void i() {
        endTransaction();
    }

    /** compileStatement */
    public SupportSQLiteStatement f(String sql) {
        return compileStatement(sql);
    }

    /** RoomDatabase.Callback: a = onCreate, b = onDestructiveMigration, c = onOpen. */
    public abstract static class b_2 extends RoomDatabase.Callback {
        public void a(SupportSQLiteDatabase db) {
            onCreate(db);
        }

        public void b(SupportSQLiteDatabase db) {
            onDestructiveMigration(db);
        }

        public void c(SupportSQLiteDatabase db) {
            onOpen(db);
        }
    }

    /** RoomDatabase.Builder: e = fallbackToDestructiveMigration, f = openHelperFactory, d = build. */
    public static class a_2<T extends RoomDatabase> extends RoomDatabase.Builder<T> {
        public a_2(Context context, Class<T> klass, String name) {
            super(context, klass, name);
        }

        public a_2<T> e() {
            fallbackToDestructiveMigration();
            return this;
        }

        public a_2<T> f(SupportSQLiteOpenHelper.Factory factory) {
            openHelperFactory(factory);
            return this;
        }

        public T d() {
            return build();
        }
    }
}
