/*
 * Loads the two custom typefaces from assets into AppSettings once, when the process starts, and
 * marks them loaded. It then initializes Mobile Ads with the app id from resources.
 */
package com.calberel.happybirthdayphotocards;

import android.app.Application;
import android.graphics.Typeface;

import com.google.android.gms.ads.MobileAds;

public class HappyBirthdayApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		String ad_id;
		AppSettings.secondaryTypeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/Brandon_light_it.otf");
		AppSettings.primaryTypeface = Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/rik.ttf");
		AppSettings.fontLoaded = true;
		ad_id = getApplicationContext().getString(R.string.ad_mob_id);
		MobileAds.initialize(this, ad_id);
	}
}
