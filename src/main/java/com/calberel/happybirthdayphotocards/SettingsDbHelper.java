/*
 * Keeps an SQLite table of items that is filled from the XML resource R.xml.settings. When the
 * database is first created, onCreate makes the ItemList table and adds one row for each r
 * element, taking its i, c, m and s attributes as columns. getAllItems reads every row back into
 * SettingItem objects by column position. onUpgrade drops the table and runs onCreate again, so
 * raising DATABASE_VERSION reloads the rows from the XML.
 */
package com.calberel.happybirthdayphotocards;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SettingsDbHelper  extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "krishanaslogan";
    Context context;
    private final static int DATABASE_VERSION = 2;

    private static final String DATABASE_TABLE_ITEMLIST = "ItemList";
    private static final String KEY_ITEM_ID = "i";
    private static final String KEY_ITEM_CAPTION = "c";
    private static final String KEY_ITEM_MESSAGE = "m";
    /**
     * These single-letter column names match the attribute names that insertSettingsRows reads
     * from each r element.
     */
    private static final String KEY_ITEM_STYLE = "s";


    /**
     * The column order i, c, m, s matters, because getAllItems reads columns by index 0 to 3.
     */
    private static final String TABLE_ITEMLIST_CREATE =
            "CREATE TABLE " + DATABASE_TABLE_ITEMLIST + " ("

                    + KEY_ITEM_ID 				+" INTEGER PRIMARY KEY, "
                    + KEY_ITEM_CAPTION 			+" TEXT, "
                    + KEY_ITEM_MESSAGE			+" TEXT, "
                    + KEY_ITEM_STYLE			+" TEXT)";

    public SettingsDbHelper(Context context) {
        super(context,DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    private void seedDatabase(SQLiteDatabase db)
    {
        // init table
        insertSettingsRows(db);
    }


    private void insertSettingsRows(SQLiteDatabase db)
    {
        // initialize values
        ContentValues values = new ContentValues();

        XmlResourceParser xmlResourceParser = context.getResources().getXml(R.xml.settings);



        try {

            // Walks the parser events until END_DOCUMENT. Each r start tag becomes one row; other
            // tags are skipped.
            int  eventType = xmlResourceParser.getEventType();
            int itemID;
            String itemCaption, itemMessage, itemStyle;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    if (xmlResourceParser.getName().equals("r")) {

                        // Attribute i must hold an integer. It becomes the primary key, so a
                        // repeated i makes insert fail and return -1 instead of adding a second
                        // row.
                        itemID = Integer.parseInt(xmlResourceParser.getAttributeValue(null, "i"));
                        itemCaption = xmlResourceParser.getAttributeValue(null, "c");
                        itemMessage = xmlResourceParser.getAttributeValue(null, "m");
                        itemStyle = xmlResourceParser.getAttributeValue(null, "s");


                        // One ContentValues object is reused, and each put replaces the previous
                        // row's value under the same key.
                        values.put(KEY_ITEM_ID, itemID);
                        values.put(KEY_ITEM_CAPTION, itemCaption);
                        values.put(KEY_ITEM_MESSAGE, itemMessage);
                        values.put(KEY_ITEM_STYLE, itemStyle);

                        db.insert(DATABASE_TABLE_ITEMLIST, null, values);


                    }
                }
                eventType = xmlResourceParser.next();
            }
        } catch (XmlPullParserException e) {
            // A parse or read error is logged and ends the seeding; rows inserted before it stay
            // in the table.
            Log.e("ContentValues", e.getMessage(), e);
        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage(), e);
        } finally {

            // The parser is closed in every case, including after an error.
            xmlResourceParser.close();
        }

    }
    public  List<SettingItem> getAllItems(){
        List<SettingItem> allItems=new ArrayList<SettingItem>();

        // The first access to the database creates and fills the table through onCreate.
        SQLiteDatabase db= this.getWritableDatabase();
        // selecting multiple rows
        String selectQuery = "SELECT * FROM " + DATABASE_TABLE_ITEMLIST ;
        Cursor cursor = db.rawQuery(selectQuery, null);

        // An empty table skips the loop and returns an empty list.
        if(cursor.moveToFirst()){
            do{
                allItems.add(new SettingItem (cursor.getInt(0),cursor.getString(1),cursor.getString(2),cursor.getString(3)));
            }
            while(cursor.moveToNext());
        }
        cursor.close();
        return  allItems;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(TABLE_ITEMLIST_CREATE);
        seedDatabase(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
// Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + DATABASE_TABLE_ITEMLIST);


        // Creating tables again
        onCreate(db);

    }
}
