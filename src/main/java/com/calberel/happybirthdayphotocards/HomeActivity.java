/*
 * Runs the app's home screen, where the user enters a name, takes or picks a photo, crops it and
 * opens the card screen; a side drawer offers store, share, social, feedback and web links, and
 * Back shows an exit dialog. The camera button goes through StoragePermissionHelper, which calls
 * back into takePhoto or into the rationale dialog, while the gallery button calls pickPhoto
 * directly. Both results arrive in onActivityResult, which sends the image to uCrop through
 * startCrop, and the crop result reaches handleCropResult, which opens CardPagerActivity's
 * preview. A drawer click stores its position in selectedOption, which performDrawerAction reads,
 * and it reads it again after an interstitial ad is closed. photoUri is saved in
 * onSaveInstanceState and read back in onCreate, so the camera result can still be found if the
 * activity is recreated while the camera app runs.
 */
package com.calberel.happybirthdayphotocards;

import android.animation.ValueAnimator;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import permissions.dispatcher.PermissionRequest;

public class HomeActivity extends AppCompatActivity{

    /**
     * Request codes passed to startActivityForResult; onActivityResult tells the camera, gallery
     * and crop results apart by them.
     */
    private static final int REQUEST_TAKE_PHOTO = 1;
    private static final int REQUEST_SELECT_PHOTO = 2;
    /**
     * Equal to uCrop's own request code, because UCrop.start launches the crop screen with that
     * code and its result comes back under it.
     */
    private static final int REQUEST_CROP_PHOTO = UCrop.REQUEST_CROP;

    Toolbar toolbar;
    Context context=this;
    private DrawerLayout drawerLayout;
    private ListView drawerList;

    /**
     * Holds the camera output as "file:" plus an absolute path; createImageFile sets it before the
     * camera starts, and onActivityResult parses it back with Uri.parse when the camera returns.
     */
    String photoUri;
    ActionBarDrawerToggle drawerToggle;
    private CharSequence title;
    private CharSequence originalTitle;

    public String imageUrl = "";
    private ImageView takePhotoButton;
    private ImageView pickPhotoButton;

    /**
     * Last drawer position clicked. performDrawerAction reads this field rather than taking a
     * parameter, so the ad listener can repeat the same action later.
     */
    private int selectedOption=0;
    private EditText nameEditText;
    ImageView startButton;
    ImageView photoPreview;

    private InterstitialAd interstitialAd;

    /**
     * Sets the crop frame to a 9:16 portrait ratio and scales the saved result down to at most 720
     * by 1280 pixels.
     */
    private UCrop applyCropSize(UCrop cropRequest) {
        return cropRequest
                .withAspectRatio(9f, 16f)
             .withMaxResultSize(720, 1280);
    }

    public static int[] backgroundResIds = {R.raw.bg,R.raw.bg};

    private void startCrop(@NonNull Uri uri) {
        // The output always goes to the same file name in the app cache directory, so each crop
        // overwrites the previous one. The chain adds the size limits, then the options, then
        // launches the crop screen for this activity.
        String destinationFileName = "birthdayPhotoCard" + ".jpg";

        final UCrop cropRequest = UCrop.of(uri, Uri.fromFile(new File(getCacheDir(), destinationFileName)));
        applyCropOptions(applyCropSize(cropRequest)).start(this);
    }

    private UCrop applyCropOptions(@NonNull UCrop cropRequest) {
        final UCrop.Options cropOptions = new UCrop.Options();

        cropOptions.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        // JPEG quality 90 on a 0 to 100 scale. Free-style cropping lets the user resize the frame
        // instead of keeping it locked to the 9:16 ratio.
        cropOptions.setCompressionQuality(90);
        cropOptions.setFreeStyleCropEnabled(true);
        cropOptions.setHideBottomControls(false);
        cropOptions.setToolbarTitle("फोटो एडिट करें");
        cropOptions.setToolbarColor(Color.DKGRAY);

        return cropRequest.withOptions(cropOptions);
    }

    private void selectDrawerItem(int position) {


        // Runs queued fragment transactions before the drawer action starts another activity.
        getSupportFragmentManager().executePendingTransactions();

        selectedOption=position;

        // Positions 0 to 5 all run the same call, and the action is chosen inside
        // performDrawerAction from selectedOption. Any other position only closes the drawer.
        switch (position){
            case 0:
            case 1:
            case 2:{

                performDrawerAction();
                break;
            }
            case 3:
            case 4:
            case 5:{
                performDrawerAction();

                break;
            }



        }

        drawerLayout.closeDrawers();
    }
    private void handleCropResult(@NonNull Intent result) {
        // UCrop.getOutput reads the Uri of the saved crop from the result intent. If it is null, a
        // toast is shown instead of the preview.
        final Uri resultUri = UCrop.getOutput(result);

        if (resultUri != null) {
            // Opens the card preview with the cropped image and the shared output Uri from
            // AppSettings, then also shows the crop on this screen.
            CardPagerActivity.openPreview(this, resultUri, AppSettings.outputUri);
            photoPreview.setImageURI(resultUri);
            photoPreview.invalidate();
        } else {
            Toast.makeText(this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT)
                    .show();
        }
    }

    private void initPhotoButtons(){
        takePhotoButton = (ImageView)findViewById(R.id.btnTakePhoto);
        pickPhotoButton = (ImageView)findViewById(R.id.btnPickPhoto);

        takePhotoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The camera path needs write access to external storage because createImageFile
                // writes into the public DCIM folder. The helper calls takePhoto once access is
                // held.
                StoragePermissionHelper.requestWriteStorage(HomeActivity.this);
            }
        });

        pickPhotoButton.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View v)
            {
                // Picking from the gallery goes straight to the chooser, with no permission check.
                pickPhoto();
            }
        });

    }

    private void openStorePage(){
        // With no connection, a non-cancelable dialog is shown. Its OK button only closes it,
        // since an AlertDialog closes itself when the positive button is pressed.
        if (AppSettings.isNetworkConnected(context)) {
            try {
                // Opens the store search link. If no activity handles it, the
                // ActivityNotFoundException falls back to the developer page link.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppSettings.marketSearchUrl)));
            } catch (ActivityNotFoundException anfe) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppSettings.developerPageUrl)));
            }
        }
        else{
            AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
            builder1.setMessage(getResources().getString(R.string.app_internet_msg)).setCancelable(false).setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {


                }
            });
            AlertDialog alert11 = builder1.create();

            alert11.show();
        }
    }

    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        AdRequest adRequest = AppSettings.buildAdRequest();
        // Loads one ad at once. The listener set below runs the pending drawer action when an ad
        // is closed, then loads the same request again so another ad is ready.
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Repeats the action for the last drawer position stored in selectedOption.
                performDrawerAction();
                interstitialAd.loadAd(adRequest);
            }
        });
    }

    private void performDrawerAction(){
        // Maps selectedOption to an action: 0 opens playStoreUrl, 1 shares a text through a
        // chooser, 2 opens the store search with a fallback link, 3 opens the social page, 4
        // writes a feedback email and 5 opens the developer page. Any other value does nothing.
        switch (selectedOption){
            case 0:{
               openMoreApps();
                break;
            }
            case  1:{
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.share_app_subject));
                sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_app_text));
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.send_to)));
                break;
            }
            case 2:{
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppSettings.marketSearchUrl)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppSettings.developerPageUrl)));
                }

                break;
            }
            case 3:{
                try {
                    Intent facebookIntent = new Intent(Intent.ACTION_VIEW);
                    // getFacebookUrl picks either an app link or a web link. Any exception while
                    // starting it becomes a toast.
                    facebookIntent.setData(Uri.parse(getFacebookUrl(context)));
                    startActivity(facebookIntent);
                } catch (Exception e) {
                    Toast.makeText(context, "No app found to run Facebook!", Toast.LENGTH_LONG).show();
                }
                break;
            }
            case 4:{
                Intent email = new Intent(Intent.ACTION_SEND);
                // EXTRA_EMAIL takes an array of addresses. The subject is the app name plus a
                // fixed suffix.
                email.putExtra(Intent.EXTRA_EMAIL, new String[] { AppSettings.supportEmail });
                email.putExtra(Intent.EXTRA_CC, "");

                // craft the mail body
                try {

                    // Can throw NameNotFoundException. The catch below logs it, and in that case
                    // no email chooser opens.
                    String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;


                    email.putExtra(
                            Intent.EXTRA_SUBJECT,getResources().getString(R.string.app_name)+" ऍप के लिए आपका सुझाव"

                    );

                    // The body starts with two blank lines for the user's message, followed by
                    // device and app version details.
                    email.putExtra(
                            Intent.EXTRA_TEXT,
                            "\n" + "\n" +
                                    "----------------------------------\n" +
                                    " Device OS: Android \n" +
                                    " Device OS version: " + Build.VERSION.RELEASE + "\n" +
                                    " App Version: " + version + "\n" +
                                    " Device Brand: " + Build.BRAND + "\n" +
                                    " Device Model: " + Build.MODEL + "\n" +
                                    " Device Manufacturer: " + Build.MANUFACTURER);

                    // The rfc822 type limits the chooser to apps that handle email messages.
                    email.setType("message/rfc822");

                    startActivity(Intent.createChooser(email, "Choose an Email client :"));

                } catch (Exception e) {
                    Log.d("OpenFeedback", e.getMessage());
                }

                break;
            }
            case 5:{
                openWebsite();
                break;
            }
        }
    }

    private void openMoreApps(){
        startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(AppSettings.playStoreUrl)));
    }

    private void openWebsite(){
        Uri webpage = Uri.parse(AppSettings.developerPageUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
        // Starts the intent only if some activity resolves it, so no ActivityNotFoundException can
        // be thrown here.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }


    /**
     * Creates an empty, uniquely named JPEG in DCIM/Camera for the camera app to write into, and
     * records its path in photoUri as a side effect.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";

        File storageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        if (!storageDir.exists()) storageDir.mkdirs();
        // createTempFile puts a generated number between the prefix and ".jpg", so two photos
        // taken in the same second still get different names. The directory is created first
        // because createTempFile needs it to exist.
        File image = File.createTempFile(imageFileName, ".jpg",storageDir);

        // Remember the file URI for the camera result
        photoUri = "file:" + image.getAbsolutePath();
        return image;
    }

    /**
     * Starts the camera only when some app handles ACTION_IMAGE_CAPTURE and the target file could
     * be created. Otherwise it returns with no message to the user.
     */
    private void dispatchTakePictureIntent() throws IOException {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {

            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {

            }

            if (photoFile != null) {
                // EXTRA_OUTPUT tells the camera app to save the full image to this file. That is
                // why onActivityResult reads photoUri rather than the returned intent.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                startActivityForResult(takePictureIntent, REQUEST_TAKE_PHOTO);
            }
        }
    }

    public String getFacebookUrl(Context context) {
        PackageManager packageManager = context.getPackageManager();
        String fburl="";
        try     {
            // Throws NameNotFoundException when com.facebook.katana is not installed, and the
            // catch then selects the plain web page link.
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            // The installed app's version code picks the app link format: at or above this
            // threshold the page URL is wrapped in a facewebmodal link, and below it the page id
            // link is used.
            if (versionCode >= 3002850) {
                fburl= "fb://facewebmodal/f?href="+AppSettings.facebookPageUrl;//App facebook installed
            }
            else {
                fburl= "fb://page/"+AppSettings.facebookPageId;
            }
        }
        catch (PackageManager.NameNotFoundException e) {
            fburl=AppSettings.facebookPageUrl;// App facebook is not installed
        }
        return fburl;
    }

    /**
     * Called by StoragePermissionHelper when a rationale should be shown. Allow asks for the
     * permission again through the callback, and Deny calls cancel.
     */
    void showStoragePermissionRationale(@NonNull PermissionRequest acceptCallback) {
        new AlertDialog.Builder(this)
                .setMessage("Access to External Storage is required")
                .setPositiveButton("Allow", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        acceptCallback.proceed();
                    }
                })
                .setNegativeButton("Deny", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        acceptCallback.cancel();
                    }
                })
                .show();
    }
    void setupToolbar()
    {
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorTitleText));
        // setupDrawerToggle builds its toggle from the toolbar field set here, so this must run
        // first.
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    void setupDrawerToggle() {
        // Both description strings are the app name. syncState shows the drawer icon that matches
        // the current drawer state.
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);
        drawerToggle.syncState();
    }
    /**
     * StoragePermissionHelper calls this once write access is held. An IOException from the camera
     * launch is ignored.
     */
    void takePhoto(){
        try {
            dispatchTakePictureIntent();
        } catch (IOException e) {
        }
    }

    /**
     * Opens a chooser over apps that return an openable image. The pick result comes back under
     * REQUEST_SELECT_PHOTO.
     */
    public void pickPhoto() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.label_select_picture)),
                REQUEST_SELECT_PHOTO);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {

            // Camera result. The image is in the file named by photoUri because the intent carried
            // EXTRA_OUTPUT. It is sent to the crop screen, shown in the preview and passed to the
            // media scanner so it appears in the gallery.
            if (requestCode == REQUEST_TAKE_PHOTO && resultCode == RESULT_OK) {
                Uri resultUri = Uri.parse(photoUri);

                startCrop(resultUri);


                photoPreview.setImageURI(resultUri);
                photoPreview.invalidate();

                MediaScannerConnection.scanFile(
                        this,
                        new String[]{resultUri.getPath()},
                        null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            public void onScanCompleted(String path, Uri uri) {

                            }
                        });
            } else if (resultCode == RESULT_OK) {
                // Gallery result. The picked Uri comes in the intent data and goes to the crop
                // screen; a null Uri shows a toast.
                if (requestCode == REQUEST_SELECT_PHOTO) {


                    Uri selectedImage = data.getData();
                    if(selectedImage != null) {
                        startCrop(data.getData());
                        photoPreview.setImageURI(selectedImage);
                        photoPreview.invalidate();
                    }
                    else {
                        Toast.makeText(this, R.string.toast_cannot_retrieve_selected_image, Toast.LENGTH_SHORT)
                                .show();
                    }

                }
                else if (requestCode == REQUEST_CROP_PHOTO) {

                    // Crop result. It is handled only under RESULT_OK, so a cancelled crop is
                    // ignored.
                    handleCropResult(data);
                }
            }
        }
        catch (Resources.NotFoundException ex){
            // Only missing-resource exceptions are caught here; any other exception propagates.
            ex.printStackTrace();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the camera file path across recreation. onCreate reads it back under the same key.
        outState.putString("photoUri", photoUri);
    }

    @Override
    public void onBackPressed() {
        // Back shows the exit dialog only when this is the last activity in its task. Otherwise
        // Back returns to the previous screen.
        if (isTaskRoot()) {

              AlertDialog.Builder d1 = new AlertDialog.Builder(HomeActivity.this);
            LayoutInflater inflater = getLayoutInflater();
            View dialogLayout = inflater.inflate(R.layout.dialog_exit, null);

            ImageView moreAppButton = (ImageView) dialogLayout.findViewById(R.id.imgMoreApp);
            ImageView yesButton = (ImageView) dialogLayout.findViewById(R.id.imgYes);
            ImageView noButton = (ImageView) dialogLayout.findViewById(R.id.imgNo);


            d1.setView ( dialogLayout);
            d1.setMessage(getResources().getString(R.string.exit_caption));
            // Non-cancelable, so Back or a tap outside cannot close it; one of its three buttons
            // must be pressed.
            d1.setCancelable(false);
             final AlertDialog dialog1 = d1.create();
            moreAppButton.setOnClickListener ( new View.OnClickListener () {
                @Override
                public void onClick( View view) {
                    dialog1.dismiss ();
                    // More-apps closes the dialog first, then opens the store page or the
                    // no-network dialog.
                    openStorePage();


                }
            } );
            yesButton.setOnClickListener ( new View.OnClickListener () {
                @Override
                public void onClick( View view) {
                    dialog1.dismiss ();
                    // Yes closes the dialog and finishes the activity. No, below, only closes the
                    // dialog.
                    finish();
                }
            } );
            noButton.setOnClickListener ( new View.OnClickListener () {
                @Override
                public void onClick( View view) {

                    dialog1.dismiss ();
                }
            } );

            dialog1.show();

        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // AppSettings is initialized before anything here reads its shared values, such as
        // primaryTypeface, the ad request or the store links.
        AppSettings.initialize(this);
        // Restores the camera file path saved in onSaveInstanceState, so a camera result that
        // arrives after recreation still finds its file.
        if (savedInstanceState != null) photoUri = savedInstanceState.getString("photoUri");

        setContentView(R.layout.activity_home);
        startButton =(ImageView) findViewById(R.id.btnStart);
        photoPreview = (ImageView) findViewById(R.id.imgPhotoPreview);
        loadInterstitialAd();

        imageUrl=null;

        final ImageView backgroundOne = (ImageView) findViewById(R.id.background_one);
        final ImageView backgroundTwo = (ImageView) findViewById(R.id.background_two);
        try {

                // Both backgrounds load the same imageUrl with more_app as the placeholder. Any
                // exception is only logged.
                Picasso.with(context).load(imageUrl).placeholder(R.drawable.more_app).into(backgroundOne);
                Picasso.with(context).load(imageUrl).placeholder(R.drawable.more_app).into(backgroundTwo);
        }
        catch (Exception ex){
            Log.d("photo error",ex.getMessage().toString());
        }
        // Scrolls the two backgrounds side by side in an endless loop. Progress goes from 0 to 1
        // linearly every 10 seconds; the first image moves right by progress times its width, and
        // the second stays one width to its left. For a width of 1080, progress 0.5 puts them at
        // 540 and -540; at 1 the second reaches 0, where the first began, so the restart looks
        // seamless.
        final ValueAnimator translationAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        translationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        translationAnimator.setInterpolator(new LinearInterpolator());
        translationAnimator.setDuration(10000L);
        translationAnimator.addUpdateListener(
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        final float progress = (float) animation.getAnimatedValue();
                        final float width = backgroundOne.getWidth();
                        final float translationX = width * progress;
                        backgroundOne.setTranslationX(translationX);
                        backgroundTwo.setTranslationX(translationX - width);
                    }
                }
        );
        translationAnimator.start();

        // Tapping either background opens the store page.
        backgroundOne.setOnClickListener(new View.OnClickListener() {
            public void onClick( View v) {
                openStorePage();
            }
        });
        backgroundTwo.setOnClickListener(new View.OnClickListener() {
            public void onClick( View v) {
                openStorePage();
            }
        });

        title = originalTitle=getTitle();
        drawerLayout=(DrawerLayout)findViewById(R.id.drawer_layout);
        nameEditText=(EditText)findViewById(R.id.txtName) ;
        TextView txtCameraText=(TextView)findViewById(R.id.txtCameraText) ;
        txtCameraText.setTypeface(AppSettings.primaryTypeface);

        // Fills in the name that the start button saved on an earlier run.
        nameEditText.setText(AppSettings.getUsername(context));
        drawerList=(ListView)findViewById(R.id.left_drawer);
        nameEditText.setTypeface(AppSettings.primaryTypeface);
        setupToolbar();
        initPhotoButtons();

        // Five entries. Their positions 0 to 4 are what selectDrawerItem receives and
        // performDrawerAction maps to actions.
        DrawerItem[] items = {
                new DrawerItem(R.drawable.ff_rate,getResources().getString(R.string.drawer_title_ratting)),
                new DrawerItem(R.drawable.ff_share,getResources().getString(R.string.drawer_title_share_friend)),
                new DrawerItem(R.drawable.ff_more,getResources().getString(R.string.drawer_title_more_apps)),
                new DrawerItem(R.drawable.ff_like,getResources().getString(R.string.drawer_title_like)),
                new DrawerItem(R.drawable.ff_feedback,getResources().getString(R.string.drawer_title_feedback))};

        getSupportActionBar().setDisplayShowHomeEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        DrawerItemAdapter adapter = new DrawerItemAdapter(this, items);

        drawerList.setAdapter(adapter);

        drawerList.setOnItemClickListener(new DrawerItemClickListener());

        drawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);

        // Must run after setupToolbar and after drawerLayout is set, because the toggle is built
        // from both.
        setupDrawerToggle();
        drawerLayout.setDrawerListener(drawerToggle);

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A name made only of spaces counts as empty and shows a dialog. Otherwise the
                // trimmed name is saved through AppSettings before the card screen opens.
                if(nameEditText.getText().toString().trim().length()==0){
                    AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
                    builder1.setMessage(getResources().getString(R.string.msg_enter_name)).setCancelable(false).setPositiveButton("ठीक है", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {


                        }
                    });
                    AlertDialog alert11 = builder1.create();

                    alert11.show();
                }
                else {
                    Intent i = new Intent(context, CardPagerActivity.class);
                    AppSettings.saveUsername(context, nameEditText.getText().toString().trim());
                    startActivity(i);
                }
            }
        });
    }

    private class DrawerItemClickListener implements ListView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView parent, View view, int position, long id) {

            selectDrawerItem(position);

        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Lets the drawer toggle handle the toolbar home button first, which opens or closes the
        // drawer.
        if (drawerToggle.onOptionsItemSelected(menuItem)) {
            return true;
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Syncs the drawer icon again once the restored drawer state has been applied.
        drawerToggle.syncState();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,  String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Passes the result to StoragePermissionHelper, which starts the photo flow when the
        // request was granted.
        StoragePermissionHelper.handlePermissionResult(this, requestCode, grantResults
        );
    }
    @Override
    public void setTitle(CharSequence title) {
        // Stores the title but keeps the action bar title blank.
        this.title = title;
        getSupportActionBar().setTitle("");

    }

}
