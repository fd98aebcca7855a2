// Stand-in for Room 2.6.1's StringUtil under its shrunk name: b is newStringBuilder, a is
// appendPlaceholders, handed on to the real androidx.room.util.StringUtil.
package g2;

import androidx.room.util.StringUtil;

public final class f_2 {
    private f_2() {
    }

    /** appendPlaceholders */
    public static void a(StringBuilder builder, int count) {
        StringUtil.appendPlaceholders(builder, count);
    }

    /** newStringBuilder */
    public static StringBuilder b() {
        return StringUtil.newStringBuilder();
    }
}
