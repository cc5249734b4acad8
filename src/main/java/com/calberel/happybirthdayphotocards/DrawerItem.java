/*
 * Holds one list row's icon resource id and its title text.
 */
package com.calberel.happybirthdayphotocards;

public class DrawerItem {



    public int iconResId;
    public String title;

    public DrawerItem(int iconResId,String title) {
        this.iconResId = iconResId;
        this.title = title;
    }
}
