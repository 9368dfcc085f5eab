/*
 * Offers a list of uses for the current bird's sound and carries out the choice. onCreateDialog
 * builds the list from R.array.sounds and hands clicks to SoundChoiceListener, which calls
 * saveAsSound. saveAsSound takes the position set by PlayerClickListener and maps it to a raw
 * resource name with getSoundName. It then copies that resource to a file under the external
 * storage directory, registers the file with MediaStore and writes the resulting URI as a system
 * default.
 */
package com.raldeno.chantsoiseaux;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class SetSoundDialog extends DialogFragment {

	/**
	 * Copies the selected raw sound to external storage and registers it with MediaStore.
	 * soundType 0, 1 and 2 set it as ringtone, notification or alarm; any other value only saves
	 * and registers the file. Returns false when the file could not be copied, registered or set.
	 */
	public boolean saveAsSound(int soundType) {
		// If the directory cannot be made, opening the output stream throws and the method returns
		// false.
		File birdDir = new File(Environment.getExternalStorageDirectory(),
				"/BirdSounds/Audio/");
		if (!birdDir.exists()) {
			birdDir.mkdirs();
		}

		int position = getArguments().getInt("position");

		String soundName = getSoundName(position);

		final String MEDIA_PATH = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/BirdSounds/Audio/";

		// File collapses the extra slash after MEDIA_PATH, giving e.g.
		// .../BirdSounds/Audio/meadow_lark.mp3.
		File soundFile = new File(MEDIA_PATH + "/", soundName + ".mp3");
		// The android.resource URI names the raw resource by type and name, so soundName must
		// match a file in res/raw, as the names from getSoundName do.
		Uri soundUri = Uri.parse("android.resource://" + getActivity().getPackageName()
				+ "/raw/" + soundName);
		ContentResolver cr = getActivity().getContentResolver();

		AssetFileDescriptor soundDescriptor = null;
		try {
			soundDescriptor = cr.openAssetFileDescriptor(soundUri, "r");
		} catch (FileNotFoundException e) {

		}

		// Closing the input stream also closes soundDescriptor.
		try (FileInputStream fis = soundDescriptor.createInputStream();
				FileOutputStream fos = new FileOutputStream(soundFile)) {
			// Copies in 1024-byte chunks, writing only the count read: a 2500-byte sound goes as
			// 1024, 1024 and 452 bytes before read returns -1.
			byte[] readData = new byte[1024];
			int i = fis.read(readData);
			while (i != -1) {
				fos.write(readData, 0, i);
				i = fis.read(readData);
			}
		} catch (IOException io) {
			return false;
		}

		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA, soundFile.getAbsolutePath());
		values.put(MediaStore.MediaColumns.TITLE, soundName);
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
		values.put(MediaStore.MediaColumns.SIZE, soundFile.length());
		values.put(MediaStore.Audio.Media.ARTIST, getString(R.string.app_name));
		// These three flags list the file in the ringtone, notification and alarm pickers whatever
		// soundType is.
		values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
		values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
		values.put(MediaStore.Audio.Media.IS_ALARM, true);
		values.put(MediaStore.Audio.Media.IS_MUSIC, false);

		// Insert it into the database
		Uri uri = MediaStore.Audio.Media.getContentUriForPath(soundFile.getAbsolutePath());

		Uri newUri = cr.insert(uri, values);
		if (newUri == null) {
			// The path is already registered by an earlier save: its row is used.
			Cursor cursor = cr.query(uri, new String[] { MediaStore.MediaColumns._ID },
					MediaStore.MediaColumns.DATA + "=?", new String[] { soundFile.getAbsolutePath() }, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					// Builds the content URI of the existing row from its _ID; if no row matches,
					// newUri stays null.
					newUri = ContentUris.withAppendedId(uri, cursor.getLong(0));
				}
				cursor.close();
			}
		}

		// newUri is the registered row. It is the URI stored as the system default.
		switch (soundType) {

		// In cases 0 to 2 a null newUri makes toString throw, and the catch returns false.
		case 0:
			try {
				RingtoneManager.setActualDefaultRingtoneUri(getActivity(),
						RingtoneManager.TYPE_RINGTONE, newUri);

				Settings.System.putString(cr, Settings.System.RINGTONE,
						newUri.toString());

			} catch (Throwable t) {
				return false;
			}
			break;

		case 1:
			try {
				RingtoneManager.setActualDefaultRingtoneUri(getActivity(),
						RingtoneManager.TYPE_NOTIFICATION, newUri);
				Settings.System.putString(cr, Settings.System.NOTIFICATION_SOUND,
						newUri.toString());

			} catch (Throwable t) {
				return false;
			}
			break;

		case 2:
			try {
				RingtoneManager.setActualDefaultRingtoneUri(getActivity(),
						RingtoneManager.TYPE_ALARM, newUri);
				Settings.System.putString(cr, Settings.System.ALARM_ALERT,
						newUri.toString());

			} catch (Throwable t) {
				return false;
			}
			break;
		}
		// For a soundType outside 0 to 2, the result rests only on whether a row was found or
		// inserted.
		return newUri != null;
	}

	/**
	 * Maps a pager position to its raw resource name in the order of
	 * BirdPlayerFragment.soundResIds, e.g. 6 gives "meadow_lark"; any position outside 0 to 14
	 * falls back to "cardinal".
	 */
	public String getSoundName(int position) {

		String soundName;

		switch (position) {

		case 0:
			soundName = "canary";
			break;
		case 1:
			soundName = "cardinal";
			break;
		case 2:
			soundName = "crow";
			break;
		case 3:
			soundName = "duck";
			break;
		case 4:
			soundName = "hawk";
			break;
		case 5:
			soundName = "lapwing";
			break;
		case 6:
			soundName = "meadow_lark";
			break;
		case 7:
			soundName = "nightingale";
			break;
		case 8:
			soundName = "owl";
			break;
		case 9:
			soundName = "peacock";
			break;
		case 10:
			soundName = "pigeons";
			break;
		case 11:
			soundName = "rooster";
			break;
		case 12:
			soundName = "turkey";
			break;
		case 13:
			soundName = "vulture";
			break;
		case 14:
			soundName = "woodpicker";
			break;
		default:
			soundName = "cardinal";
			break;
		}
		return soundName;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

		builder.setTitle("Set Sound As").setItems(R.array.sounds,
				new SoundChoiceListener(this));

		return builder.create();
	}
}
