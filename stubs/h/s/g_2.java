// Stand-in for the obfuscated name of AndroidX's PreferenceGroupAdapter: the real adapter
// (its view holder type is h.s.l_2, an alias of PreferenceViewHolder).
package h.s;

import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceGroupAdapter;

public class g_2 extends PreferenceGroupAdapter {

    public g_2(PreferenceGroup preferenceGroup) {
        super(preferenceGroup);
    }
}
