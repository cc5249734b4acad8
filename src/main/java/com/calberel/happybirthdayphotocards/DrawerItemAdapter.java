/*
 * Turns an array of DrawerItem into list rows: each getView call inflates the row layout, then
 * fills its icon from the item's resource id and its title in the shared AppSettings typeface.
 */
package com.calberel.happybirthdayphotocards;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class DrawerItemAdapter  extends ArrayAdapter<DrawerItem> {
    int rowLayoutId=R.layout.list_view_item_row;
    Context context;
    DrawerItem[] items = null;

    public DrawerItemAdapter(Context context, DrawerItem[] items) {

        super(context, R.layout.list_view_item_row, items);
        this.context=context;
        this.items = items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        View row;

        // The context is cast to Activity to reach its layout inflater, so the adapter must be
        // built with an Activity.
        row = ((Activity)context).getLayoutInflater().inflate(rowLayoutId, parent, false);

        ImageView imgIcon = (ImageView)row.findViewById(R.id.imageViewIcon);
        TextView txtName = (TextView)row.findViewById(R.id.textViewName);
        txtName.setTypeface(AppSettings.primaryTypeface);

        // Position indexes the same array handed to the superclass, so it stays within the
        // adapter's count.
        DrawerItem item = items[position];

        imgIcon.setImageResource(item.iconResId);
        txtName.setText(item.title);




        return row;
    }
}
