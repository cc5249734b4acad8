// Stand-in for appcompat's ActionBarDrawerToggle (android.support.v7.app.b_2): the toolbar's navigation button
// opens and closes the drawer.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

public class b_2 implements DrawerLayout.DrawerListener, View.OnClickListener {
    private final DrawerLayout drawerLayout;
    private final Toolbar toolbar;
    private final int openDescriptionRes;
    private final int closeDescriptionRes;

    public b_2(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDescriptionRes, int closeDescriptionRes) {
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.openDescriptionRes = openDescriptionRes;
        this.closeDescriptionRes = closeDescriptionRes;
    }

    /** syncState: shows the toggle on the toolbar. */
    public void a() {
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        toolbar.setNavigationContentDescription(drawerLayout.isDrawerOpen() ? closeDescriptionRes : openDescriptionRes);
        toolbar.setNavigationOnClickListener(this);
    }

    /** onOptionsItemSelected: toggles the drawer for the home item. */
    public boolean a(MenuItem item) {
        if (item.getItemId() != android.R.id.home) return false;
        onClick(toolbar);
        return true;
    }

    @Override
    public void onClick(View view) {
        if (drawerLayout.isDrawerOpen()) {
            drawerLayout.b();
        } else {
            drawerLayout.openDrawer();
        }
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        a();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        a();
    }
}
