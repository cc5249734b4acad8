/*
 * Drives CardPagerActivity through Robolectric. The helper open() saves a page number in
 * AppSettings and then builds the activity, which reads that number as its start page. The tests
 * then work on the fragment the pager shows, covering wrap-around paging, the one-time help
 * dialog, background music, slogan arrows, sharing through FileProvider, and leaving the screen.
 */
package com.calberel.happybirthdayphotocards;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CardPagerActivityTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Robolectric's MediaPlayer shadow needs a MediaInfo for each data source it plays. This
        // registers the raw bg resource as a 100 ms track prepared with no delay, so the
        // activity's music can start.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.bg),
                new ShadowMediaPlayer.MediaInfo(100, 0));
        // A saved name makes the card's sent-from line predictable in the assertions.
        AppSettings.saveUsername(app, "Asha");
    }

    private CardPagerActivity open(int page) {
        // The page must be saved before the build, because the activity reads it while being
        // created. setup() runs the activity through create, start, resume and visible.
        AppSettings.saveItemNum(page, app);
        return Robolectric.buildActivity(CardPagerActivity.class).setup().get();
    }

    private static View currentCard(CardPagerActivity cards) {
        // For a position the pager has already built, FragmentStatePagerAdapter.instantiateItem
        // returns the existing fragment, so this yields the card on screen rather than a new one.
        Object page = cards.viewPager.getAdapter().instantiateItem(cards.viewPager, cards.viewPager.getCurrentItem());
        return ((Fragment) page).getView();
    }

    private static int slogan(View card) {
        // Identifies the slogan image by the resource id its drawable was created from.
        return shadowOf(((ImageView) card.findViewById(R.id.imgSlogan)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void cardsLoopAndShowTheSavedPage() {
        CardPagerActivity cards = open(3);
        FragmentStatePagerAdapter adapter = (FragmentStatePagerAdapter) cards.viewPager.getAdapter();
        // Nine positions: positions 0 and 8 hold copies of the last and first card (itemid 6 and
        // 0), so swiping past either end wraps. Landing on 0 jumps to 7, and landing on 8 jumps to
        // 1.
        assertEquals(9, adapter.getCount());
        assertEquals(3, cards.viewPager.getCurrentItem());
        View card = currentCard(cards);
        // Saved page 3 shows slogan s3.
        assertEquals(R.drawable.s3, slogan(card));
        assertEquals("From: Asha", ((TextView) card.findViewById(R.id.txtSentFrom)).getText().toString());

        assertEquals(6, adapter.getItem(0).getArguments().getInt("itemid"));
        assertEquals(0, adapter.getItem(8).getArguments().getInt("itemid"));
        cards.viewPager.setCurrentItem(0, false);
        assertEquals(7, cards.viewPager.getCurrentItem());
        cards.viewPager.setCurrentItem(8, false);
        assertEquals(1, cards.viewPager.getCurrentItem());
    }

    @Test
    public void helpOverlayShowsOnlyUntilDismissed() {
        open(1);
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        help.findViewById(R.id.btnDismiss).performClick();
        assertFalse(help.isShowing());
        assertTrue(AppSettings.getDontShowAgain(app));

        // Counting the dialogs shown so far shows that the second open adds none, because the
        // dismiss flag is now saved.
        int shown = ShadowDialog.getShownDialogs().size();
        open(1);
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void musicPlaysMutesAndReplays() {
        CardPagerActivity cards = open(1);
        // The player is a static field, so the test reads it from the class, not from the
        // activity.
        MediaPlayer music = CardPagerActivity.backgroundMusic;
        assertTrue(music.isPlaying());
        AudioManager audio = app.getSystemService(AudioManager.class);

        // Each tap flips mute on the music stream and swaps the button icon between sound-off and
        // sound-on.
        cards.musicButton.performClick();
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        assertEquals(R.drawable.rad_sound_off, shadowOf(cards.musicButton.getDrawable()).getCreatedFromResId());
        cards.musicButton.performClick();
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        assertEquals(R.drawable.rad_sound_on, shadowOf(cards.musicButton.getDrawable()).getCreatedFromResId());

        // Tapping the slogan replaces the player with a new instance and starts it playing.
        currentCard(cards).findViewById(R.id.imgSlogan).performClick();
        assertNotSame(music, CardPagerActivity.backgroundMusic);
        assertTrue(CardPagerActivity.backgroundMusic.isPlaying());
    }

    @Test
    public void arrowsChangeTheSlogan() {
        View card = currentCard(open(1));
        assertEquals(R.drawable.s1, slogan(card));
        card.findViewById(R.id.btnRightArrow).performClick();
        assertEquals(R.drawable.s2, slogan(card));
        card.findViewById(R.id.btnLeftArrow).performClick();
        assertEquals(R.drawable.s1, slogan(card));
    }

    @Test
    public void shareSendsTheCardAsJpeg() throws Exception {
        CardPagerActivity cards = open(2);
        currentCard(cards).findViewById(R.id.btnShare).performClick();
        // The share work is posted to the main looper, so the queue is drained before the file and
        // the intent are checked.
        shadowOf(Looper.getMainLooper()).idle();

        // Page 2 is saved as images/1.jpg in the cache, one less than the page number.
        File saved = new File(cards.getCacheDir(), "images/1.jpg");
        // The started activity is a chooser; the actual share intent sits inside it under
        // EXTRA_INTENT.
        Intent share = shadowOf(cards).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", share.getType());
        assertEquals(app.getString(R.string.message), share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(app.getString(R.string.share_message), share.getStringExtra(Intent.EXTRA_TEXT));
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.calberel.happybirthdayphotocards.fileprovider", stream.getAuthority());
        // Reading the content Uri through the resolver must give the same bytes as the cached
        // file, which exercises the provider's openFile.
        try (InputStream in = app.getContentResolver().openInputStream(stream)) {
            assertArrayEquals(Files.readAllBytes(saved.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void closeAndBackLeave() {
        CardPagerActivity cards = open(1);
        cards.closeButton.performClick();
        assertTrue(cards.isFinishing());

        cards = open(1);
        cards.onBackPressed();
        assertTrue(cards.isFinishing());
    }
}
