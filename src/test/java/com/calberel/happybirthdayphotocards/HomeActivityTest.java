/*
 * Covers HomeActivity from launch to leaving. Each test starts from a launcher-intent activity
 * kept in a controller, so it can be recreated. Photo tests follow one chain: the pick or camera
 * request, then a uCrop request (code 69, uCrop's REQUEST_CROP) writing to a fixed cache file,
 * then the crop result opening CardPagerActivity. The helpers nextForResult and chosen pop
 * Robolectric's queue of started intents, so each call consumes one. Other tests cover storage
 * permissions, drawer actions, the exit dialog and the offline store page.
 */
package com.calberel.happybirthdayphotocards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private Application app;
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void launch() {
        app = RuntimeEnvironment.getApplication();
        // The name is saved before the build so the name field starts filled. The final assertion
        // checks that the manifest's launcher is HomeActivity.
        AppSettings.saveUsername(app, "Asha");
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        controller = Robolectric.buildActivity(HomeActivity.class, launcher).setup();
        home = controller.get();
        assertEquals(HomeActivity.class.getName(), launcher.getComponent().getClassName());
    }

    private ShadowActivity.IntentForResult nextForResult() {
        // Each call removes the oldest started-for-result intent, and gives null once none are
        // left.
        return shadowOf(home).getNextStartedActivityForResult();
    }

    private Intent chosen() {
        // The started activity is a chooser, and the intent chosen from sits inside it under
        // EXTRA_INTENT.
        return shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private void click(int id) {
        home.findViewById(id).performClick();
    }

    @Test
    public void startShowsTheHomeScreen() {
        assertNotNull(AppSettings.primaryTypeface);
        assertNotNull(AppSettings.secondaryTypeface);
        assertEquals(app.getString(R.string.ad_mob_id), MobileAds.applicationId);
        assertEquals("Asha", ((TextView) home.findViewById(R.id.txtName)).getText().toString());
        // Five drawer entries, matching positions 0 to 4 used in drawerItemsAct.
        assertEquals(5, ((ListView) home.findViewById(R.id.left_drawer)).getAdapter().getCount());
        assertNotNull(((android.widget.Toolbar) home.findViewById(R.id.toolbar)).getNavigationIcon());
        assertTrue(((TextView) home.findViewById(R.id.txtCameraText)).getText().length() > 0);
    }

    @Test
    public void startButtonNeedsANameThenOpensTheCards() {
        ((TextView) home.findViewById(R.id.txtName)).setText("  ");
        click(R.id.btnStart);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(app.getString(R.string.msg_enter_name), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertNull(shadowOf(home).getNextStartedActivity());

        ((TextView) home.findViewById(R.id.txtName)).setText(" Ravi ");
        click(R.id.btnStart);
        assertEquals("Ravi", AppSettings.getUsername(app));
        assertEquals(CardPagerActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickedPhotoGoesToTheCrop() {
        click(R.id.btnPickPhoto);
        ShadowActivity.IntentForResult chooser = nextForResult();
        assertEquals(2, chooser.requestCode);
        assertEquals("image/*", ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        Uri picked = Uri.fromFile(new File(home.getCacheDir(), "picked.jpg"));
        // A picked Uri leads to a uCrop request whose output is always
        // cacheDir/birthdayPhotoCard.jpg.
        shadowOf(home).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowActivity.IntentForResult crop = nextForResult();
        assertEquals(69, crop.requestCode);
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(Uri.fromFile(new File(home.getCacheDir(), "birthdayPhotoCard.jpg")), UCrop.getOutput(crop.intent));

        // An OK result without a data Uri gives the cannot-retrieve toast instead of a crop.
        shadowOf(home).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent());
        assertEquals(app.getString(R.string.toast_cannot_retrieve_selected_image), ShadowToast.getTextOfLatestToast());
    }

    private void installCamera() {
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Camera");
        // The camera activity is registered with the DEFAULT category so an implicit
        // ACTION_IMAGE_CAPTURE resolves to it. DCIM/Camera is created so the photo file can be
        // made there, and MediaScanner is mounted at MediaStore's authority.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, filter);
        new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").mkdirs();
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
    }

    /** Host set-up: the device's media scanner, which Android asks about a camera file Uri of an app targeting SDK 23. */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String path, Bundle extras) {
            Bundle scanned = new Bundle();
            scanned.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
            return scanned;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    private static void writeImage(File file, int width, int height) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a blank bitmap as PNG, where the quality of 100 has no effect. Callers run in
            // native graphics mode so the file holds real image data that BitmapFactory and uCrop
            // can decode.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void takenPhotoGoesToTheCrop() throws Exception {
        installCamera();
        // Granting storage first skips the permission request, so the first started intent is the
        // camera.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(R.id.btnTakePhoto);
        ShadowActivity.IntentForResult camera = nextForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertTrue(output.getPath().matches(".*/DCIM/Camera/JPEG_.*\\.jpg"));
        // Stands in for the camera by writing a 90 by 160 image at the requested output path.
        writeImage(new File(output.getPath()), 90, 160);

        // The system may recreate the activity while the camera is in front.
        home = controller.recreate().get();
        // The result arrives with null data after recreation, so the photo path has to survive the
        // recreate rather than come from the result intent.
        home.onActivityResult(camera.requestCode, Activity.RESULT_OK, null);
        ShadowActivity.IntentForResult crop = nextForResult();
        assertEquals(69, crop.requestCode);
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
    }

    @Test
    public void storagePermissionPaths() {
        installCamera();
        click(R.id.btnTakePhoto);
        // Without the permission, the click requests it with code 0. Robolectric shows that
        // request as a started ACTION_REQUEST_PERMISSIONS activity.
        assertEquals(0, shadowOf(home).getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextForResult().intent.getAction());

        home.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        // A denial starts nothing; a grant then opens the camera.
        assertNull(nextForResult());
        home.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, nextForResult().intent.getAction());

        // When a rationale is due, a dialog explains first, and its positive button asks for the
        // permission again.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        click(R.id.btnTakePhoto);
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Access to External Storage is required", shadowOf(rationale).getMessage());
        rationale.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cropWritesThePhotoAndOpensTheCards() throws Exception {
        File source = new File(home.getCacheDir(), "source.png");
        // A 900 by 2000 source comes back as a 720 by 1280 JPEG, which fits a 9:16 frame: a 900 by
        // 1600 crop scaled by 0.8.
        writeImage(source, 900, 2000);
        click(R.id.btnPickPhoto);
        shadowOf(home).receiveResult(nextForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(source)));
        Intent cropIntent = nextForResult().intent;
        // Creating UCropActivity with the intent runs the crop and sets its result.
        Activity crop = Robolectric.buildActivity(UCropActivity.class, cropIntent).create().get();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Uri cropped = UCrop.getOutput(shadowOf(crop).getResultIntent());
        BitmapFactory.Options size = new BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(cropped.getPath(), size);
        assertEquals(720, size.outWidth);
        assertEquals(1280, size.outHeight);
        assertEquals("image/jpeg", size.outMimeType);

        // Passing the crop result back opens the cards, stores the cropped Uri in
        // AppSettings.imageUri and fills the preview.
        shadowOf(home).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        Intent cards = shadowOf(home).getNextStartedActivity();
        assertEquals(CardPagerActivity.class.getName(), cards.getComponent().getClassName());
        assertEquals(cropped, AppSettings.imageUri);
        assertNotNull(((android.widget.ImageView) home.findViewById(R.id.imgPhotoPreview)).getDrawable());

        // An OK result with no output Uri gives the cannot-retrieve-cropped toast.
        shadowOf(home).receiveResult(cropIntent, Activity.RESULT_OK, new Intent());
        assertEquals(app.getString(R.string.toast_cannot_retrieve_cropped_image), ShadowToast.getTextOfLatestToast());
    }

    private void chooseDrawerItem(int position) {
        ListView list = (ListView) home.findViewById(R.id.left_drawer);
        // The home button opens the drawer, and choosing an item closes it again. Both are checked
        // by the list's visibility.
        assertTrue(home.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertEquals(View.VISIBLE, list.getVisibility());
        list.performItemClick(list, position, position);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void drawerItemsAct() {
        // By position: 0 opens the store page, 1 a share-app chooser, 2 a store search, 3 the
        // social page, and 4 a support email chooser whose body includes the device model.
        chooseDrawerItem(0);
        assertEquals(AppSettings.playStoreUrl, shadowOf(home).getNextStartedActivity().getDataString());
        chooseDrawerItem(1);
        assertEquals(app.getString(R.string.share_app_text), chosen().getStringExtra(Intent.EXTRA_TEXT));
        chooseDrawerItem(2);
        assertEquals(AppSettings.marketSearchUrl, shadowOf(home).getNextStartedActivity().getDataString());
        chooseDrawerItem(3);
        assertEquals(AppSettings.facebookPageUrl, shadowOf(home).getNextStartedActivity().getDataString());
        chooseDrawerItem(4);
        Intent email = chosen();
        assertEquals(AppSettings.supportEmail, email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertTrue(email.getStringExtra(Intent.EXTRA_TEXT).contains("Device Model"));
    }

    @Test
    public void moreAppsFallsBackToTheWebPage() {
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);
        // With checkActivities on, Robolectric throws ActivityNotFoundException for intents
        // nothing resolves. Only an http handler exists, so the store search fails and the
        // activity opens the developer web page instead.
        shadowOf(app).checkActivities(true);
        chooseDrawerItem(2);
        assertEquals(AppSettings.developerPageUrl, shadowOf(home).getNextStartedActivity().getDataString());
    }

    @Test
    public void facebookUrlFollowsTheAppVersion() {
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        facebook.versionCode = 3002850;
        shadowOf(app.getPackageManager()).installPackage(facebook);
        // At versionCode 3002850 the URL wraps the page link in facewebmodal; at 3002849 it falls
        // back to the page-id form.
        assertEquals("fb://facewebmodal/f?href=" + AppSettings.facebookPageUrl, home.getFacebookUrl(home));
        facebook.versionCode = 3002849;
        shadowOf(app.getPackageManager()).installPackage(facebook);
        assertEquals("fb://page/" + AppSettings.facebookPageId, home.getFacebookUrl(home));
    }

    private Dialog backToExitDialog() {
        // Each back press shows a new exit dialog, which is returned as the latest one.
        home.onBackPressed();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void exitDialogButtons() {
        Dialog dialog = backToExitDialog();
        // No only dismisses, more-apps opens the store search, and yes finishes the activity.
        dialog.findViewById(R.id.imgNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        backToExitDialog().findViewById(R.id.imgMoreApp).performClick();
        assertEquals(AppSettings.marketSearchUrl, shadowOf(home).getNextStartedActivity().getDataString());

        backToExitDialog().findViewById(R.id.imgYes).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void storePageOfflineShowsNoInternet() {
        // With no active network, tapping the store-page background shows the no-internet alert
        // and starts nothing.
        shadowOf((ConnectivityManager) app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        click(R.id.background_one);
        assertEquals(app.getString(R.string.app_internet_msg), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
