/*
 * Shows a swipeable, looping pager of birthday cards that frame the user's photo. It also plays
 * background music, carries banner and interstitial ads, and lets the user save a card as a JPEG
 * and share it. openPreview puts the photo and output URIs into AppSettings and starts the
 * activity. onCreate loads the card list into the static cards field, which CardPagerAdapter and
 * each CardFragment read by index. A fragment's share button calls back into captureCard, which
 * draws the card layout into a bitmap, writes it to the cache and opens a share chooser.
 */
package com.calberel.happybirthdayphotocards;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class CardPagerActivity extends AppCompatActivity {
	
	/**
	 * Static so that CardFragment click handlers can replace the same player; each replacement
	 * releases the old one first, so only one player exists at a time.
	 */
	public static MediaPlayer backgroundMusic;
	/**
	 * Filled in onCreate before the adapter is built; fragments index it with their itemId, so it
	 * must be loaded before any page is created.
	 */
	public static List<SettingItem> cards;
	
	ViewPager viewPager;
	AudioManager audioManager;
	public ImageView closeButton;
	public ImageView musicButton;
	/**
	 * Assigned when the instance is constructed, so it always refers to this activity.
	 */
	Context context = this;
	private AdView adView;
	/**
	 * Static so that the nested CardFragment can show the ad from its share handler without a
	 * reference to the activity.
	 */
	public static InterstitialAd interstitialAd;


	/**
	 * Creates the "images" subfolder on first use, so the returned file can be opened for writing
	 * directly, for example cacheDir/images/3.jpg.
	 */
	private File getImagesFile(File current_path, String next_path) {
		File imagesPath = new File(current_path, "images");
		if (!imagesPath.exists()) imagesPath.mkdirs();
		return new File(imagesPath, next_path);
	}


	/**
	 * The URIs travel through static AppSettings fields rather than intent extras, so they must be
	 * set before the activity starts; CardFragment later reads imageUri from there.
	 */
	public static void openPreview(Context context, Uri photoUri, Uri imageUrl) {
		Intent i = new Intent(context, CardPagerActivity.class);
		AppSettings.imageUri = photoUri;
		AppSettings.outputUri = imageUrl;
		context.startActivity(i);
	}



	/**
	 * Hiding, drawing and restoring all happen in one call on the UI thread, so if these buttons
	 * lie inside frame they are left out of the bitmap and never visibly disappear.
	 */
	private void captureCard(RelativeLayout frame, int itemID) {
		closeButton.setVisibility(View.INVISIBLE);
		musicButton.setVisibility(View.INVISIBLE);
		saveAndShareCard(frame, itemID);
		closeButton.setVisibility(View.VISIBLE);
		musicButton.setVisibility(View.VISIBLE);
	}



	private void saveAndShareCard(RelativeLayout frame, int itemID) {
		// The bitmap takes the frame's current laid-out size, so the captured image matches what
		// is on screen pixel for pixel.
		Bitmap bitmap = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		frame.draw(canvas);

		// The file is named after the card id, so sharing the same card again overwrites the
		// earlier file, for example 5.jpg.
		String fileName = String.valueOf(itemID);
		File newFile = getImagesFile(getCacheDir(), fileName + ".jpg");

		try {
			FileOutputStream outputFileStream = new FileOutputStream(newFile);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputFileStream);
			outputFileStream.flush();
			outputFileStream.close();

			// The authority string must match the provider declared for the app. The content URI
			// lets the receiving app read the cached file without any file-system access of its
			// own.
			Uri contentUri = FileProvider.getUriForFile(this, "com.calberel.happybirthdayphotocards.fileprovider", newFile);

			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.message));
			shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_message));
			shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
			shareIntent.setType("image/jpeg");
			shareIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.send_to)));

		} catch (Exception e) {
			// Any failure while writing or sharing is only logged, so no chooser appears and the
			// user sees nothing happen.
			Log.e(this.getClass().getSimpleName(), "Error writing bitmap", e);
		}
	}

	
	/**
	 * Releases the shared player before creating a new one, so restarting the music never leaves
	 * two players running.
	 */
	private void playBackgroundMusic() {
		if (backgroundMusic != null) {
			backgroundMusic.release();
			backgroundMusic = null;
		}
		backgroundMusic = MediaPlayer.create(context, R.raw.bg);
		backgroundMusic.start();
	}
	
	
	private void showHelpOverlay() {
		final Dialog helpDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		helpDialog.setContentView(R.layout.overlay_help_view);
		ImageView btnDismiss = (ImageView) helpDialog.findViewById(R.id.btnDismiss);
		btnDismiss.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				helpDialog.dismiss();
				// Stores the flag that onCreate checks, so the overlay appears only until the user
				// dismisses it once.
				AppSettings.saveDontShowAgain(true, context);
			}
		});
		helpDialog.show();
	}
	
	
	@Override
	public void onBackPressed() {
		// The ad, if ready, is shown before the default back handling finishes the activity;
		// otherwise back simply closes the screen.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
		
		super.onBackPressed();
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before anything below reads AppSettings, including the help flag, the ad
		// request and the sound state.
		AppSettings.initialize(this);
		setContentView(R.layout.activity_card_pager);
		
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		SettingsDbHelper dataSource = new SettingsDbHelper(this);
		cards = dataSource.getAllItems();
		viewPager = (ViewPager) findViewById(R.id.frame);
		closeButton = (ImageView) findViewById(R.id.btnClose);
		musicButton = (ImageView) findViewById(R.id.btnMusic);
		
		// Show help overlay to new users
		if (!AppSettings.getDontShowAgain(context)) showHelpOverlay();
		
		// Banner and interstitial ads
		adView = (AdView) findViewById(R.id.adView);
		AppSettings.adsHidden = false;
		if (AppSettings.adsHidden) {
			adView.setVisibility(View.GONE);
		} else {
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
			
			// The same request object serves the first interstitial load, each reload after a
			// close, and the banner.
			final AdRequest adRequest = AppSettings.buildAdRequest();
			interstitialAd.loadAd(adRequest);
			
			interstitialAd.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
				}
				
				@Override
				public void onAdClosed() {
					super.onAdClosed();
					// Loads the next interstitial as soon as one is closed, so a later back press
					// or share can show one again.
					interstitialAd.loadAd(adRequest);
				}
			});
			
			adView.loadAd(adRequest);
		}
		
		musicButton.setImageResource(android.R.color.transparent);
		if (AppSettings.soundOff) {
			musicButton.setImageResource(R.drawable.rad_sound_off);
		} else {
			musicButton.setImageResource(R.drawable.rad_sound_on);
		}
		
		// Flips the stream mute state and the soundOff flag together, and sets the icon to show
		// the new state.
		musicButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				musicButton.setImageResource(0);
				if (AppSettings.soundOff) {
					AppSettings.unmuteStream(audioManager);
					musicButton.setImageResource(R.drawable.rad_sound_on);
					AppSettings.soundOff = false;
				} else {
					AppSettings.muteStream(audioManager);
					musicButton.setImageResource(R.drawable.rad_sound_off);
					AppSettings.soundOff = true;
				}
			}
		});
		
		playBackgroundMusic();
		
		// The adapter also acts as the page-change listener, because it must know the list size to
		// wrap from the padding pages.
		CardPagerAdapter cardAdapter = new CardPagerAdapter(getSupportFragmentManager(), viewPager, cards, context);
		
		viewPager.setAdapter(cardAdapter);
		// Keeps one page built on each side, so the duplicate page at either end already exists
		// when the wrap jump happens.
		viewPager.setOffscreenPageLimit(1);
		viewPager.setOnPageChangeListener(cardAdapter);
		// Restores the value that fragments save in onCreateView, without a scroll animation.
		viewPager.setCurrentItem(AppSettings.getItemNum(context), false);
		
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	
	@Override
	public void onDestroy() {
		// Releasing the static player and nulling it here prevents a later instance or fragment
		// from touching a released player.
		if (adView != null) adView.destroy();
		
		if (backgroundMusic != null) {
			backgroundMusic.release();
			backgroundMusic = null;
		}
		super.onDestroy();
	}
	
	
	@Override
	public void onPause() {
		if (adView != null) adView.pause();
		super.onPause();
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) adView.resume();
	}
	
	
	/**
	 * Pads the list with one extra page at each end. For n cards the count is n+2: position 0
	 * repeats the last card, positions 1..n show cards 0..n-1, and position n+1 repeats the first.
	 * With n=3, positions 0..4 map to indexes 2,0,1,2,0.
	 */
	public static class CardPagerAdapter extends FragmentStatePagerAdapter implements ViewPager.OnPageChangeListener {
		private List<SettingItem> cardList;
		private ViewPager pager;
		private Context context;
		
		public CardPagerAdapter(FragmentManager fm, ViewPager pager, List<SettingItem> mLists, Context context) {
			super(fm);
			this.pager = pager;
			this.cardList = mLists;
			this.context = context;
		}
		
		@Override
		public Fragment getItem(final int position) {
			Fragment fragment = new CardFragment();
			Bundle args = new Bundle();
			int tempPosition = position - 1;
			// Subtract 1 and loop around
			if (position == 0) {
				tempPosition = cardList.size() - 1;
			} else if (position == (cardList.size() + 1)) {
				tempPosition = 0;
			}
			Log.d("ViewPagerLoop", "For page at position " + position + ",fetching item at index " + tempPosition);
			// CardFragment uses this value as an index into cards, so card ids are expected to
			// start at 1 and follow list order.
			args.putInt("itemid", cardList.get(tempPosition).id - 1);
			fragment.setArguments(args);
			return fragment;
		}
		
		@Override
		public int getCount() {
			return (cardList.size() + 2);
		}
		
		
		@Override
		public void onPageScrolled(int i, float v, int i1) {
		}
		
		@Override
		// Make the ViewPager scroll infinitely
		// by changing the current page if the swiped page is the first or last.
		public void onPageSelected(int i) {
			// When a padding page is selected, the pager jumps without animation to the real page
			// showing the same card. With n=3, landing on 0 moves to 3 and landing on 4 moves to
			// 1, so the user can keep swiping in either direction.
			if (i == 0) {
				pager.setCurrentItem(cardList.size(), false);
				Log.d("ViewPagerLoop", "Swiped before first page, looping and resetting to last page.");
			} else if (i == (cardList.size() + 1)) {
				pager.setCurrentItem(1, false);
				Log.d("ViewPagerLoop", "Swiped beyond last page, looping and resetting to first page.");
			}
		}
		
		@Override
		public void onPageScrollStateChanged(int i) {
		}
	}
	
	
	/**
	 * A single card page. It shows the user's photo, the card's style drawable and the sender
	 * text, and offers share, music and slogan-cycling controls.
	 */
	public static class CardFragment extends Fragment {
		TextView sentFromText;
		TextView appLinkText;
		ImageView sloganImage;
		ImageView shareButton;
		ImageView leftArrow;
		ImageView rightArrow;
		int imageResId;
		int soundResId;
		Activity activity;
		String caption;
		RelativeLayout cardLayout;
		Animation slideDownAnimation;
		Animation slideUpAnimation;
		float offset = 0;
		private int itemId;
		/**
		 * Starts at 0, and the arrow handlers also treat 0 as "not yet moved", so index 0 cannot
		 * be told apart from the start state.
		 */
		private int currentIndex; // Used for toggling through cards

		public CardFragment() {
			caption = "";
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			final View rootView = inflater.inflate(R.layout.fragment_card, container, false);
			itemId = getArguments().getInt("itemid");
			// activity is set in onAttach, which runs before onCreateView, so it is available
			// here.
			AppSettings.saveItemNum(itemId, activity);

			TextView txtCaption = (TextView) rootView.findViewById(R.id.txtCaption);
			sentFromText = (TextView) rootView.findViewById(R.id.txtSentFrom);
			appLinkText = (TextView) rootView.findViewById(R.id.txtAppLink);
			sloganImage = (ImageView) rootView.findViewById(R.id.imgSlogan);
			shareButton = (ImageView) rootView.findViewById(R.id.btnShare);
			cardLayout = (RelativeLayout) rootView.findViewById(R.id.background);
			txtCaption.setTypeface(AppSettings.primaryTypeface);
			sentFromText.setTypeface(AppSettings.secondaryTypeface);
			appLinkText.setTypeface(AppSettings.secondaryTypeface);
			appLinkText.setText(AppSettings.fromHtmlCompat("Example Studio"));

			final ImageView snap = (ImageView) rootView.findViewById(R.id.imgSnap);
			leftArrow = (ImageView) rootView.findViewById(R.id.btnLeftArrow);
			rightArrow = (ImageView) rootView.findViewById(R.id.btnRightArrow);

            try {
				// If the photo cannot be loaded, the exception is caught and the layout's default
				// image stays.
				snap.setImageURI(AppSettings.imageUri);
			} catch (Exception ex) {
				// Keep the default image if the photo cannot be loaded
			}
			snap.setFadingEdgeLength(30);
			snap.setVerticalFadingEdgeEnabled(true);
			snap.setHorizontalFadingEdgeEnabled(true);
			
			// Resolves the drawable by the name held in the card's style string; getIdentifier
			// returns 0 when no drawable has that name.
			imageResId = activity.getResources().getIdentifier(CardPagerActivity.cards.get(itemId).style, "drawable", activity.getPackageName());
			soundResId = activity.getResources().getIdentifier("bg", "raw", activity.getPackageName());
			slideDownAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_down);
			slideUpAnimation = AnimationUtils.loadAnimation(activity, R.anim.slide_up);
			
			shareButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The posted Runnable runs only after this click handler returns. The
					// interstitial therefore appears after the card has been captured and the
					// chooser started.
					rootView.post(new Runnable() {
						@Override
						public void run() {
							if (interstitialAd.isLoaded()) {
								interstitialAd.show();
							}
						}
					});
					
					// Temporarily remove Share and Navigation buttons while preparing image
					shareButton.setVisibility(View.INVISIBLE);
					appLinkText.setVisibility(View.VISIBLE);
					leftArrow.setVisibility(View.INVISIBLE);
					rightArrow.setVisibility(View.INVISIBLE);
					
					// Give option to send via applications on phone.
					((CardPagerActivity) activity).captureCard(cardLayout, itemId);
					shareButton.setVisibility(View.VISIBLE);
					appLinkText.setVisibility(View.INVISIBLE);
					rightArrow.setVisibility(View.VISIBLE);
					leftArrow.setVisibility(View.VISIBLE);
				}
			});
			
			sloganImage.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Each tap discards the current player and starts the same track from the
					// beginning.
					if (backgroundMusic != null) {
						backgroundMusic.release();
						backgroundMusic = null;
					}
					backgroundMusic = MediaPlayer.create(activity, soundResId);
					backgroundMusic.start();
				}
			});
			
			leftArrow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Left steps backward and wraps. With 5 cards, the first tap from 0 sets 5 and
					// then decrements to 4, and taps continue down to 0 before wrapping again.
					// Only the slogan image changes, never the page.
					if (currentIndex == 0) {
						currentIndex = cards.size();
					}
					if (currentIndex >= 0) {
						currentIndex--;
					}
					imageResId = activity.getResources().getIdentifier(cards.get(currentIndex).style, "drawable", activity.getPackageName());
					sloganImage.setImageResource(imageResId);
				}
			});
			
			rightArrow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// On the first tap, right starts from this page's itemId and then steps
					// forward, stopping at the last index. With 5 cards and itemId 2, taps show 3,
					// then 4, then stay at 4.
					if (currentIndex == 0) {
						currentIndex = itemId;
					}
					if (currentIndex < (cards.size() - 1)) {
						currentIndex++;
					}
					imageResId = activity.getResources().getIdentifier(cards.get(currentIndex).style, "drawable", activity.getPackageName());
					sloganImage.setImageResource(imageResId);
				}
			});
			
			return rootView;
		}
		
		@Override
		public void onAttach(Activity context) {
			super.onAttach(context);
			// Keeps the host activity for resource lookups and for the cast back to
			// CardPagerActivity in the share handler.
			activity = context;
		}
		
		@Override
		public void setUserVisibleHint(boolean visible) {
			super.setUserVisibleHint(visible);
			
			if (visible) {
				if (activity != null) {
				}
			}
		}
		
		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);
			// Runs after onCreateView has set sloganImage and imageResId, so the view exists when
			// the style drawable is applied.
			sloganImage.setImageResource(imageResId);
			caption = cards.get(itemId).caption;
			sentFromText.setText(AppSettings.getSentFromText(activity));
		}
	}
}
