/*
 * Acts on the item picked in SetSoundDialog's list: index 0 sets the sound as ringtone, index 1 as
 * notification, and any other index does nothing.
 */
package com.raldeno.chantsoiseaux;

import android.content.DialogInterface;
import android.widget.Toast;

class SoundChoiceListener implements DialogInterface.OnClickListener {

	final SetSoundDialog fragment;

	SoundChoiceListener(SetSoundDialog fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is the item's index in R.array.sounds.
		switch (which) {
		case 0:
			// The toast tells whether saveAsSound saved and set the sound.
			Toast.makeText(fragment.getActivity(), fragment.saveAsSound(0) ? "Sound selected as Ringtone"
					: "Sound could not be saved", Toast.LENGTH_SHORT).show();
			break;
		case 1:
			Toast.makeText(fragment.getActivity(), fragment.saveAsSound(1) ? "Sound selected as Notification"
					: "Sound could not be saved", Toast.LENGTH_SHORT).show();
			break;

		default:
			break;
		}
	}
}
