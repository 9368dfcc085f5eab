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
		// which is the index in R.array.sounds. Only the first two entries act; the alarm type 2
		// is never passed from here.
		switch (which) {
		case 0:
			fragment.saveAsSound(0);
			// The toast is shown whenever saveAsSound returns, whatever the result.
			Toast.makeText(fragment.getActivity(), "Sound selected as Ringtone", Toast.LENGTH_SHORT)
					.show();
			break;
		case 1:
			fragment.saveAsSound(1);
			Toast.makeText(fragment.getActivity(), "Sound selected as Notification", Toast.LENGTH_SHORT)
					.show();
			break;

		default:
			break;
		}
	}
}
