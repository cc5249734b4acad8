/*
 * Holds app-wide static state and helpers that activities share: store links, a contact address,
 * image URIs, typefaces and flags live in static fields, so every caller sees the same values for
 * the life of the process. Saved choices (item number, username, don't-show-again) are kept in one
 * private preferences file, named by the preference_file_key string resource, each under its own
 * key. Several helpers branch on the SDK level to use the newer API where it exists. Typefaces
 * load once through initialize, which must run before primaryTypeface or secondaryTypeface are
 * read, or those fields stay null.
 */
package com.calberel.happybirthdayphotocards;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.ads.AdRequest;

public class AppSettings {
    public static String facebookPageUrl="https://www.facebook.com/SampleStudio-000000000000000";
    public static String facebookPageId="000000000000000";
    public static String playStoreUrl="https://play.google.com/store/apps/details?id=com.samplestudio.happybirthdayphotocards";
    public static String marketSearchUrl = "market://search?q=pub:SampleStudio";
    public static String developerPageUrl = "http://play.google.com/store/apps/developer?id=SampleStudio";
    public static String supportEmail = "contact@samplestudio.example";
    public static Uri imageUri;
    public static Uri outputUri;

    public static boolean flagEnabled = false;

    public static String pendingText =null;

    @SuppressWarnings("deprecation")
    public static Spanned fromHtmlCompat(String textHtml){
        // From Android N the two-argument fromHtml with FROM_HTML_MODE_LEGACY is used; older
        // releases fall back to the single-argument form, which is why the deprecation warning is
        // suppressed.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)?
                Html.fromHtml(textHtml,Html.FROM_HTML_MODE_LEGACY):
                Html.fromHtml(textHtml);
    }

    public static AdRequest buildAdRequest() {
        // Builds a request with no extra targeting; each call returns a new instance.
        return new AdRequest.Builder().build();
    }


    public static void saveItemNum(int num, Context ctx){
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(ctx.getString(R.string.preference_file_key),Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("ItemNum", num);
        // commit writes synchronously and blocks the calling thread until the preferences file is
        // written, unlike apply; the other save methods here do the same.
        editor.commit();
    }

    public static int getItemNum(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        // With nothing stored yet, callers get item 1, so numbering starts at 1 rather than 0.
        int defaultItem=1;
        return sharedPreferences.getInt("ItemNum", defaultItem);
    }
    public static void setFullScreen(Activity activity) {
        activity.getWindow();
        // Android accepts requestWindowFeature only before the content view is set, so this must
        // be called from onCreate before setContentView.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static void saveUsername(Context context,String str){
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.preference_file_key),Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("username", str);
        editor.commit();
    }
    public static String getUsername(Context ctx){
        SharedPreferences sharedPreferences = ctx.getSharedPreferences(ctx.getString(R.string.preference_file_key),Context.MODE_PRIVATE);
        // Returns an empty string, not null, when no name was saved.
        return sharedPreferences.getString("username", "");
    }
    public static void unmuteStream(AudioManager amanager)
    {
        // On Marshmallow and later adjustStreamVolume with ADJUST_UNMUTE is used; older versions
        // use setStreamMute. Flags 0 means no volume panel is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            amanager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_UNMUTE, 0);
        else
            amanager.setStreamMute(AudioManager.STREAM_MUSIC, false);
    }

    public static void muteStream(AudioManager amanager)
    {
        // Mirrors unmuteStream; only STREAM_MUSIC is affected, other streams keep their state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            amanager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_MUTE, 0);
        else
            amanager.setStreamMute(AudioManager.STREAM_MUSIC, true);
    }

    public static void saveDontShowAgain(boolean dontShowAgain, Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("dontshowagain", dontShowAgain);
        editor.commit();
    }

    public static boolean getDontShowAgain(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getString(R.string.preference_file_key), Context.MODE_PRIVATE);
        // Defaults to false, so callers see false until true has been saved.
        return sharedPreferences.getBoolean("dontshowagain", false);
    }

    public static boolean isNetworkConnected(Context ctx) {
        // Any failure while querying connectivity counts as offline
        try {
            ConnectivityManager cm = (ConnectivityManager)
                    ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            // Only the CONNECTED state counts; no active network, or a network still connecting,
            // returns false.
            return activeNetwork != null
                    && activeNetwork.getState() == NetworkInfo.State.CONNECTED;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean fontLoaded =false;
    public static Typeface primaryTypeface;
    public static Typeface secondaryTypeface;
    public static boolean soundOff = false;
    public static boolean adsHidden = false;

    public static void initialize(Context context) {
        // The guard makes the font assets load once per process; later calls, even with another
        // context, reuse the existing typefaces. If createFromAsset throws, fontLoaded stays false
        // and the next call retries.
        if (!fontLoaded) {
            secondaryTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/Brandon_light_it.otf");
            primaryTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/rik.ttf");
            fontLoaded = true;
        }
    }

    public static String getSentFromText(Context context) {
        // With the username "abc" saved this returns "From: abc"; with none saved it returns
        // "From: " alone.
        return "From: " + getUsername(context);
    }

}
