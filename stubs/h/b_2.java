// Stand-in for the obfuscated name of AndroidX appcompat's ActionBarDrawerToggle: the real toggle,
// with the drawer callbacks routed through a/b/c so subclasses can override those.
package h;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.MenuItem;
import android.view.View;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

public class b_2 extends ActionBarDrawerToggle {

    public b_2(Activity activity, DrawerLayout drawerLayout, int openRes, int closeRes) {
        super(activity, drawerLayout, openRes, closeRes);
    }

    @Override
    public final void onDrawerOpened(View drawerView) {
        a(drawerView);
    }

    @Override
    public final void onDrawerClosed(View drawerView) {
        b(drawerView);
    }

    @Override
    public final void onDrawerStateChanged(int newState) {
        c(newState);
    }

    /** onDrawerOpened */
    public void a(View drawerView) {
        super.onDrawerOpened(drawerView);
    }

    /** onDrawerClosed */
    public void b(View drawerView) {
        super.onDrawerClosed(drawerView);
    }

    /** onDrawerStateChanged */
    public void c(int newState) {
        super.onDrawerStateChanged(newState);
    }

    /** syncState */
    public void k() {
        syncState();
    }

    /** onConfigurationChanged */
    public void f(Configuration newConfig) {
        onConfigurationChanged(newConfig);
    }

    /** onOptionsItemSelected */
    public boolean g(MenuItem item) {
        return onOptionsItemSelected(item);
    }
}
