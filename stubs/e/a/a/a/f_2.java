// Stand-in for the obfuscated name of Fabric, which starts crash-reporting kits: it keeps the kits it
// was given and sends nothing.
package e.a.a.a;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class f_2 {

    private static volatile f_2 instance;

    public final List<Object> kits;

    private f_2(Object[] kits) {
        this.kits = Collections.unmodifiableList(Arrays.asList(kits));
    }

    /** with */
    public static f_2 a(Context context, Object... kits) {
        if (instance == null) {
            instance = new f_2(kits);
        }
        return instance;
    }
}
