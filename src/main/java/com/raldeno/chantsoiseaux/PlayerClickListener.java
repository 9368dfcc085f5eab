/*
 * Handles both fragment buttons by view id: play_pause toggles on isPlaying, and set_sound_btn
 * opens SetSoundDialog for the current page.
 */
package com.raldeno.chantsoiseaux;

import android.os.Bundle;
import android.view.View;

class PlayerClickListener implements View.OnClickListener {

	final BirdPlayerFragment fragment;

	PlayerClickListener(BirdPlayerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.set_sound_btn:
			Bundle args = new Bundle();
			// saveAsSound reads this key to pick the sound; the dialog tag is the same position as
			// text, e.g. "6".
			args.putInt("position", fragment.currentPosition);
			SetSoundDialog setSoundDialog = new SetSoundDialog();
			setSoundDialog.setArguments(args);
			setSoundDialog.show(fragment.getFragmentManager(), "" + fragment.currentPosition);
			HomeActivity.loadInterstitial();
			break;
		case R.id.play_pause:
			if (fragment.isPlaying)
				fragment.stopPlayback();
			else
				fragment.play();
			break;
		}
	}

}
