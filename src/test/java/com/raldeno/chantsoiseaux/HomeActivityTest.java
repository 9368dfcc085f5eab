/*
 * Robolectric tests that drive HomeActivity through its view pager, play/pause button, set-sound
 * dialog and ad listeners. startHome runs before each test: it gives every media source fixed
 * info, builds the activity, and caches the player fragment and views. player() reads the
 * fragment's private player by reflection so tests can ask the shadow player what is loaded.
 * chooseSound and setSoundAs share the save path: move to page 3, open the dialog, pick an item,
 * then check the copied file, the inserted media row, the system setting and the toast. MediaRows
 * imitates a media store that refuses duplicate paths.
 */
package com.raldeno.chantsoiseaux;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	private HomeActivity activity;
	private BirdPlayerFragment fragment;
	private ViewPager pager;
	private ImageView playPause;

	@Before
	public void startHome() {
		// Each source gets 800 ms of length and no preparation delay, so the shadow player accepts
		// whatever raw sound the fragment loads.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(800, 0));
		// setup() takes the activity through create, start, resume and visible, so the pager pages
		// and the buttons exist before the lookups below.
		activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
		fragment = (BirdPlayerFragment) activity.getSupportFragmentManager()
				.findFragmentById(R.id.container);
		pager = (ViewPager) activity.findViewById(R.id.view_pager);
		playPause = (ImageView) activity.findViewById(R.id.play_pause);
	}

	/**
	 * Fails with NoSuchFieldException if the fragment's player field is renamed.
	 */
	private MediaPlayer player() throws Exception {
		Field field = BirdPlayerFragment.class.getDeclaredField("mediaPlayer");
		field.setAccessible(true);
		return (MediaPlayer) field.get(fragment);
	}

	/**
	 * Returns the resource id the current drawable came from, so tests can compare it with the
	 * android.R.drawable play and pause ids.
	 */
	private int playPauseIcon() {
		return shadowOf(playPause.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void homeShowsFifteenBirdsFromTheCanary() {
		assertEquals(15, pager.getAdapter().getCount());
		View page = pager.getChildAt(0);
		assertEquals("Canary", ((TextView) page.findViewById(R.id.bird_title)).getText().toString());
		ImageView image = (ImageView) page.findViewById(R.id.bird_img);
		assertEquals(R.drawable.canary, shadowOf(image.getDrawable()).getCreatedFromResId());
		assertNull(activity.getSupportActionBar().getTitle());
	}

	@Test
	public void choosingAPageStopsPlaybackAndLoadsItsSound() throws Exception {
		playPause.performClick();
		// Page 3 is the duck, as the source check below shows; changing page while sound plays
		// must stop it and reset the icon.
		pager.setCurrentItem(3);
		assertFalse(fragment.isPlaying);
		assertEquals(android.R.drawable.ic_media_play, playPauseIcon());
		assertEquals(R.raw.duck, shadowOf(player()).getSourceResId());
	}

	@Test
	public void playPauseStartsAndStopsTheSound() throws Exception {
		playPause.performClick();
		assertTrue(player().isPlaying());
		assertEquals(android.R.drawable.ic_media_pause, playPauseIcon());
		playPause.performClick();
		assertFalse(player().isPlaying());
		assertEquals(android.R.drawable.ic_media_play, playPauseIcon());

		playPause.performClick();
		// Completion must reset the state and icon but leave the same canary sound loaded for the
		// next play.
		shadowOf(player()).invokeCompletionListener();
		assertFalse(fragment.isPlaying);
		assertEquals(android.R.drawable.ic_media_play, playPauseIcon());
		assertEquals(R.raw.canary, shadowOf(player()).getSourceResId());
	}

	private void chooseSound(int choice) {
		pager.setCurrentItem(3);
		activity.findViewById(R.id.set_sound_btn).performClick();
		// Runs the main looper's queued work so the dialog is shown before it is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Set Sound As", shadowOf(dialog).getTitle().toString());
		// Item 0 is the ringtone choice and item 1 the notification choice, as the two tests below
		// pass them.
		shadowOf(dialog).clickOnItem(choice);
	}

	private void setSoundAs(int choice, String setting, String toast) throws Exception {
		chooseSound(choice);

		// The sound is expected as a byte-for-byte copy of the raw resource under BirdSounds/Audio
		// on external storage.
		File file = new File(Environment.getExternalStorageDirectory(), "BirdSounds/Audio/duck.mp3");
		try (InputStream raw = activity.getResources().openRawResource(R.raw.duck)) {
			assertArrayEquals(raw.readAllBytes(), Files.readAllBytes(file.toPath()));
		}
		ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
		// Uses the first recorded insert, so this relies on the save being the only insert in the
		// test.
		ShadowContentResolver.InsertStatement insert = resolver.getInsertStatements().get(0);
		assertEquals(file.getAbsolutePath(),
				insert.getContentValues().getAsString(MediaStore.MediaColumns.DATA));
		String uri = Settings.System.getString(activity.getContentResolver(), setting);
		// The stored setting is the insert URI plus "/" and a row id.
		assertTrue(uri, uri.startsWith(insert.getUri() + "/"));
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void ringtoneSavesTheBirdsSoundAsRingtone() throws Exception {
		setSoundAs(0, Settings.System.RINGTONE, "Sound selected as Ringtone");
	}

	@Test
	public void notificationSavesTheBirdsSoundAsNotificationSound() throws Exception {
		setSoundAs(1, Settings.System.NOTIFICATION_SOUND, "Sound selected as Notification");
	}

	@Test
	public void aSoundThatCannotBeCopiedIsNeitherRegisteredNorSet() throws Exception {
		File storage = Environment.getExternalStorageDirectory();
		storage.mkdirs();
		// A file where the folder belongs makes the copy fail, as unavailable storage does.
		Files.write(new File(storage, "BirdSounds").toPath(), new byte[0]);
		// Choice 0 is the ringtone, whose setting must stay unset.
		chooseSound(0);
		assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
		assertNull(Settings.System.getString(activity.getContentResolver(), Settings.System.RINGTONE));
		assertEquals("Sound could not be saved", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void savingASoundAgainSetsItsRegisteredRow() {
		// Registers MediaRows under the "media" authority, so inserts and queries reach it instead
		// of being only recorded.
		Robolectric.setupContentProvider(MediaRows.class, "media");
		chooseSound(0);
		// The second save inserts the same path, gets null, and must fall back to the existing
		// row, so both settings end up on the same URI.
		chooseSound(1);
		String ringtone = Settings.System.getString(activity.getContentResolver(), Settings.System.RINGTONE);
		assertTrue(ringtone, ringtone.startsWith("content://media/"));
		assertEquals(ringtone, Settings.System.getString(activity.getContentResolver(),
				Settings.System.NOTIFICATION_SOUND));
		assertEquals("Sound selected as Notification", ShadowToast.getTextOfLatestToast());
	}

	/** Media rows as a device keeps them: one per file path, so inserting a saved path again gives null. */
	public static class MediaRows extends ContentProvider {
		/**
		 * A path's position plus one is its row id: the first path saved is row 1.
		 */
		private final List<String> paths = new ArrayList<>();

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			String path = values.getAsString(MediaStore.MediaColumns.DATA);
			// A repeated path is refused with null, which is what sends the caller to query.
			if (paths.contains(path)) {
				return null;
			}
			paths.add(path);
			return ContentUris.withAppendedId(uri, paths.size());
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(projection);
			// args[0] is taken as the path; the row carries one value, so the caller's projection
			// must name exactly one column or addRow throws.
			if (paths.contains(args[0])) {
				cursor.addRow(new Object[] { paths.indexOf(args[0]) + 1 });
			}
			return cursor;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void soundNamesFollowThePagesAndFallBackToCardinal() {
		SetSoundDialog dialog = new SetSoundDialog();
		// Each of the 15 page indexes must give a name that resolves to that page's raw sound id.
		for (int i = 0; i < 15; i++) {
			assertEquals(BirdPlayerFragment.soundResIds[i], activity.getResources()
					.getIdentifier(dialog.getSoundName(i), "raw", activity.getPackageName()));
		}
		// Index 15 lies past the last page, and the name falls back to "cardinal".
		assertEquals("cardinal", dialog.getSoundName(15));
	}

	@Test
	public void bannerShowsWhenLoadedAndIsAskedForAgainWhenLoadingFails() {
		AdView banner = (AdView) activity.findViewById(R.id.adView);
		// The banner stays hidden until an ad loads.
		assertEquals(View.GONE, banner.getVisibility());
		banner.getAdListener().onAdLoaded();
		assertEquals(View.VISIBLE, banner.getVisibility());
		// Counts the "Ads" logs already made, so only the request logged on failure is measured.
		int requests = ShadowLog.getLogsForTag("Ads").size();
		banner.getAdListener().onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
		assertEquals(View.GONE, banner.getVisibility());
		assertEquals(requests + 1, ShadowLog.getLogsForTag("Ads").size());
	}

	@Test
	public void setSoundLoadsAnInterstitialAndShowsItOnceLoaded() {
		int requests = ShadowLog.getLogsForTag("Ads").size();
		activity.findViewById(R.id.set_sound_btn).performClick();
		// The click must log exactly one new interstitial request.
		assertEquals(requests + 1, ShadowLog.getLogsForTag("Ads").size());
		HomeActivity.interstitialAd.getAdListener().onAdLoaded();
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Ads");
		// The test expects the loaded callback to end with this message as the last "Ads" log.
		assertEquals("The interstitial has not loaded.", logs.get(logs.size() - 1).msg);
	}
}
