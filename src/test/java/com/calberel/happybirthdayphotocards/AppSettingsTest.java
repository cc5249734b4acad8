/*
 * Checks AppSettings as a thin layer over one private preferences file, the music stream, the
 * connectivity state and HTML parsing. Each test calls the static helpers with the Robolectric
 * application as the Context. The first test reads the stored raw keys back, so it fixes the
 * on-disk format as well as the getters.
 */
package com.calberel.happybirthdayphotocards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void preferencesKeepPageNameAndHelpFlag() {
        // Robolectric gives each test an empty preferences file, so these are the defaults: page
        // 1, an empty name and the help overlay not yet dismissed.
        assertEquals(1, AppSettings.getItemNum(app));
        assertEquals("", AppSettings.getUsername(app));
        assertFalse(AppSettings.getDontShowAgain(app));

        AppSettings.saveItemNum(4, app);
        AppSettings.saveUsername(app, "Asha");
        AppSettings.saveDontShowAgain(true, app);
        // Mode 0 is Context.MODE_PRIVATE. Reading the file directly pins the key names "ItemNum",
        // "username" and "dontshowagain", so renaming a key would leave values saved under the old
        // name unread.
        SharedPreferences file = app.getSharedPreferences(app.getString(R.string.preference_file_key), 0);
        assertEquals(4, file.getInt("ItemNum", 0));
        assertEquals("Asha", file.getString("username", null));
        assertTrue(file.getBoolean("dontshowagain", false));
        // The sent-from line is the saved name after a fixed "From: " prefix.
        assertEquals("From: Asha", AppSettings.getSentFromText(app));
    }

    @Test
    public void musicStreamMutesAndUnmutes() {
        AudioManager audio = app.getSystemService(AudioManager.class);
        AppSettings.muteStream(audio);
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        AppSettings.unmuteStream(audio);
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void networkCountsOnlyWhenConnected() {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // The arguments are the detailed state, the network type, subtype 0, available = true and
        // the coarse state.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(AppSettings.isNetworkConnected(app));
        // An available network that is still CONNECTING does not count as connected.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        assertFalse(AppSettings.isNetworkConnected(app));
        // With no active network the helper returns false instead of throwing.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(AppSettings.isNetworkConnected(app));
    }

    @Test
    public void htmlBecomesText() {
        // Tags are dropped and the &amp; entity is decoded to a single "&".
        assertEquals("Example & Studio", AppSettings.fromHtmlCompat("<b>Example</b> &amp; Studio").toString());
    }
}
