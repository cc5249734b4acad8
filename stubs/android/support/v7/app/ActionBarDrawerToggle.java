// Stand-in for appcompat's ActionBarDrawerToggle: the toolbar's navigation button opens and closes the drawer.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

/**
 * Opens or closes the drawer from the toolbar's navigation button, and refreshes that button after
 * each open or close.
 */
public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener, View.OnClickListener {
    private final DrawerLayout drawerLayout;
    private final Toolbar toolbar;
    private final int openDescriptionRes;
    private final int closeDescriptionRes;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDescriptionRes, int closeDescriptionRes) {
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.openDescriptionRes = openDescriptionRes;
        this.closeDescriptionRes = closeDescriptionRes;
    }

    /** Shows the toggle on the toolbar. */
    public void syncState() {
        // A stock framework icon; appcompat's toggle draws its own arrow drawable instead.
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_sort_by_size);
        toolbar.setNavigationContentDescription(drawerLayout.isDrawerOpen() ? closeDescriptionRes : openDescriptionRes);
        toolbar.setNavigationOnClickListener(this);
    }

    /** Toggles the drawer for the home item. */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) return false;
        onClick(toolbar);
        return true;
    }

    @Override
    public void onClick(View view) {
        if (drawerLayout.isDrawerOpen()) {
            drawerLayout.closeDrawers();
        } else {
            drawerLayout.openDrawer();
        }
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        syncState();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        syncState();
    }
}
