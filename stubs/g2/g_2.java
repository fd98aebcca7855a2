// Stand-in for Room 2.6.1's TableInfo under its shrunk name (the real classes are final): wraps a
// real androidx.room.util.TableInfo, so equals/toString are Room's own; a(db, name) is read.
package g2;

import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class g_2 {

    private final TableInfo info;

    private g_2(TableInfo info) {
        this.info = info;
    }

    /**
     * columns maps names to a_2, indices holds d_2; foreign keys (none in this app's schemas) must
     * already be real TableInfo.ForeignKey objects.
     */
    @SuppressWarnings("unchecked")
    public g_2(String name, Map<String, a_2> columns, Set<?> foreignKeys, Set<d_2> indices) {
        Map<String, TableInfo.Column> realColumns = new HashMap<>();
        for (Map.Entry<String, a_2> e : columns.entrySet()) {
            realColumns.put(e.getKey(), e.getValue().column);
        }
        Set<TableInfo.Index> realIndices = null;
        if (indices != null) {
            realIndices = new HashSet<>();
            for (d_2 index : indices) {
                realIndices.add(index.index);
            }
        }
        this.info = new TableInfo(name, realColumns, (Set<TableInfo.ForeignKey>) foreignKeys, realIndices);
    }

    /** read */
    public static g_2 a(SupportSQLiteDatabase database, String tableName) {
        return new g_2(TableInfo.read(database, tableName));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof g_2 && info.equals(((g_2) other).info);
    }

    @Override
    public int hashCode() {
        return info.hashCode();
    }

    @Override
    public String toString() {
        return info.toString();
    }

    /** TableInfo.Column */
    public static final class a_2 {
        final TableInfo.Column column;

        public a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
            this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
        }
    }

    /** TableInfo.Index */
    public static final class d_2 {
        final TableInfo.Index index;

        public d_2(String name, boolean unique, List<String> columns, List<String> orders) {
            this.index = new TableInfo.Index(name, unique, columns, orders);
        }
    }
}
