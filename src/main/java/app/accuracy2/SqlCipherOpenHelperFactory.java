/*
 * Wraps another open-helper factory so that every helper it creates gets a callback that also
 * holds a fixed set of 15 table names. The rest of the incoming configuration is copied over
 * unchanged.
 */
package app.accuracy2;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.keys.ExpectedTablesCallback;

import kotlin.collections.SetsKt;

import net.sqlcipher.database.SupportFactory;

public final class SqlCipherOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
   public final SupportSQLiteOpenHelper.Factory delegate;

   public SqlCipherOpenHelperFactory(final SupportFactory delegate) {
      super();
      this.delegate = delegate;
   }

   @Override
   public SupportSQLiteOpenHelper create(final SupportSQLiteOpenHelper.Configuration configuration) {
      // The original callback is wrapped together with the names of the app's tables.
      var expectedTableNames = SetsKt.setOf(new String[]{
         "altitude", "mountain", "gravity", "trail", "steps", "couriers", "imagery",
         "accuracy",
         "backtracking",
         "monument", "nationwide",
         "attribute", "bugs",
         "fair", "map"
      });
      // Fields a, b, d and e are passed through as given, while c, the incoming callback, becomes
      // the inner callback of ExpectedTablesCallback.
      var decoratedConfiguration = SupportSQLiteOpenHelper.Configuration.f
         .a(configuration.a)
         .d(configuration.b)
         .e(configuration.d)
         .a(configuration.e)
         .c(new ExpectedTablesCallback(expectedTableNames, configuration.c))
         .b();
      return this.delegate.create(decoratedConfiguration);
   }
}
