// Stand-in for the obfuscated name of Material's CircularProgressIndicatorSpec (a final class):
// holds a real spec built from the same arguments.
package d7;

import android.content.Context;
import android.util.AttributeSet;
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec;

public class g_2 {

    final CircularProgressIndicatorSpec spec;

    public g_2(Context context, AttributeSet attrs) {
        spec = new CircularProgressIndicatorSpec(context, attrs);
    }
}
