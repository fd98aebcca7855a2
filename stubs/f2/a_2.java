// Stand-in for Room 2.6.1's Migration under its shrunk name: the real androidx.room Migration.
package f2;

import androidx.room.migration.Migration;

public abstract class a_2 extends Migration {
    public a_2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }
}
