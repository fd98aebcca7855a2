// Stand-in for the obfuscated name of AndroidX's PreferenceFragmentCompat: the real fragment, with
// the callbacks routed through e/f and the obfuscated helper names a/d and property f (manager).
package h.s;

import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.RecyclerView;

public abstract class f_2 extends PreferenceFragmentCompat {

    /** The fragment's PreferenceManager, seen through its obfuscated property names. */
    public static final class Manager {
        private final PreferenceManager manager;

        Manager(PreferenceManager manager) {
            this.manager = manager;
        }

        /** sharedPreferencesName */
        public String getF() {
            return manager.getSharedPreferencesName();
        }

        public void setF(String name) {
            manager.setSharedPreferencesName(name);
        }

        /** the cached SharedPreferences */
        public SharedPreferences getC() {
            return manager.getSharedPreferences();
        }

        /** Only null is accepted: it drops the cached SharedPreferences, reopened on next use. */
        public void setC(SharedPreferences preferences) {
            if (preferences != null) {
                throw new IllegalArgumentException("only null can be set");
            }
            manager.setSharedPreferencesName(manager.getSharedPreferencesName());
        }
    }

    private Manager manager;

    /** preferenceManager */
    public Manager getF() {
        PreferenceManager real = getPreferenceManager();
        if (manager == null || manager.manager != real) {
            manager = new Manager(real);
        }
        return manager;
    }

    /** onCreatePreferences */
    public abstract void f(Bundle savedInstanceState, String rootKey);

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        f(savedInstanceState, rootKey);
    }

    /** onCreateAdapter */
    protected RecyclerView.Adapter e(PreferenceScreen preferenceScreen) {
        return super.onCreateAdapter(preferenceScreen);
    }

    @Override
    protected final RecyclerView.Adapter onCreateAdapter(PreferenceScreen preferenceScreen) {
        return e(preferenceScreen);
    }

    /** addPreferencesFromResource */
    public void d(int preferencesResId) {
        addPreferencesFromResource(preferencesResId);
    }

    /** findPreference */
    public Preference a(CharSequence key) {
        return findPreference(key);
    }
}
