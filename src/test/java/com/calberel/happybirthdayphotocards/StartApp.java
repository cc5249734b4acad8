/*
 * Resolves the launcher activity from the manifest by class name and runs it through setup. It
 * then prints the app name, the name field, the camera text and each drawer title, checking
 * nothing. It reads the same views as HomeActivityTest, so a renamed view id breaks both.
 */
package com.calberel.happybirthdayphotocards;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app under Robolectric from its launcher intent and prints the home screen (the README's start command). */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Class.forName returns Class<?>, hence the unchecked cast; a launcher that is not an
        // Activity would fail here.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Started " + launcher.getSimpleName() + ": " + home.getString(R.string.app_name));
        System.out.println("Name: " + ((TextView) home.findViewById(R.id.txtName)).getText());
        System.out.println("Camera text: " + ((TextView) home.findViewById(R.id.txtCameraText)).getText());
        ListView drawer = (ListView) home.findViewById(R.id.left_drawer);
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            // The drawer adapter's items are DrawerItem objects, and their title field is printed.
            System.out.println("Drawer item: " + ((DrawerItem) drawer.getAdapter().getItem(i)).title);
        }
    }
}
