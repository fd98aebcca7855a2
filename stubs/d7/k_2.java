// Stand-in for the obfuscated name of Material's IndeterminateDrawable (a final class): q hands on
// to IndeterminateDrawable.createCircularDrawable.
package d7;

import android.content.Context;
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;
import com.google.android.material.progressindicator.IndeterminateDrawable;

public final class k_2 {

    private k_2() {
    }

    /** createCircularDrawable */
    public static IndeterminateDrawable<CircularProgressIndicatorSpec> q(Context context, g_2 spec) {
        return IndeterminateDrawable.createCircularDrawable(context, spec.spec);
    }
}
