// Stand-in for Room 2.6.1's RoomOpenHelper under its shrunk name: the real RoomOpenHelper, with its
// Delegate and ValidationResult handing on to the short-named methods of the generated code.
package e2;

import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class b0_2 extends RoomOpenHelper {

    public b0_2(p_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
        super(configuration.config, delegate, identityHash, legacyHash);
    }

    /**
     * Delegate: a createAllTables, b dropAllTables, c onCreate, d onOpen, e onPostMigrate,
     * f onPreMigrate, g onValidateSchema.
     */
    public abstract static class a_2 extends RoomOpenHelper.Delegate {
        public a_2(int version) {
            super(version);
        }

        public abstract void a(SupportSQLiteDatabase db);

        public abstract void b(SupportSQLiteDatabase db);

        public abstract void c(SupportSQLiteDatabase db);

        public abstract void d(SupportSQLiteDatabase db);

        public void e(SupportSQLiteDatabase db) {
        }

        public void f(SupportSQLiteDatabase db) {
        }

        public abstract b_2 g(SupportSQLiteDatabase db);

        @Override
        public void createAllTables(SupportSQLiteDatabase db) {
            a(db);
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase db) {
            b(db);
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
            c(db);
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            d(db);
        }

        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
            e(db);
        }

        @Override
        public void onPreMigrate(SupportSQLiteDatabase db) {
            f(db);
        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            return g(db);
        }
    }

    /** ValidationResult(isValid, expectedFoundMsg) */
    public static class b_2 extends RoomOpenHelper.ValidationResult {
        public b_2(boolean isValid, String expectedFoundMsg) {
            super(isValid, expectedFoundMsg);
        }
    }
}
