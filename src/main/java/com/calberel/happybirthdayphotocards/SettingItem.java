/*
 * Holds an integer id with caption, message and style strings, each assigned by the constructor
 * and publicly writable afterward.
 */
package com.calberel.happybirthdayphotocards;

public class SettingItem {



    public int id;
    public String caption;
    public String message;
    public String style;

    public SettingItem(int id,String caption,String message,String style) {
        this.id = id;
        this.caption = caption;
        this.message=message;
        this.style=style;
    }
}
