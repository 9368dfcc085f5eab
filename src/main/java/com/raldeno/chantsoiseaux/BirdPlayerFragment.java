/*
 * Hosts the bird pager and one MediaPlayer for the sound of the current page. The pager position,
 * kept in currentPosition by PagerPageListener, indexes birdNames, birdImages and soundResIds
 * alike, so the three arrays must keep the same order and length. PlayerClickListener toggles
 * between play and stopPlayback using isPlaying. A stop or a finished sound reloads the same
 * sound, so the next play starts from its beginning.
 */
package com.raldeno.chantsoiseaux;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class BirdPlayerFragment extends Fragment implements MediaPlayer.OnCompletionListener {

	boolean isPlaying = false;
	int currentPosition = 0;
	private ViewPager viewPager;
	private MediaPlayer mediaPlayer;
	private ImageView playPauseButton;
	TextView setSoundButton;
	private BirdPagerAdapter adapter;
	private String[] birdNames = { "Canary", "Cardinal", "Crow", "Duck",
			"Hawk", "Lapwing", "Meadowlark", "Nightingale", "Owl", "Peacock",
			"Pigeon", "Rooster", "Turkey", "Vulture", "Woodpecker" };
	public int[] birdImages = { R.drawable.canary, R.drawable.cardinal,
			R.drawable.crow, R.drawable.duck, R.drawable.hawk,
			R.drawable.lapwing, R.drawable.meadowlark, R.drawable.nightingale,
			R.drawable.owl, R.drawable.peacock, R.drawable.pigeons,
			R.drawable.rooster, R.drawable.turkey, R.drawable.vulture,
			R.drawable.woodpicker };
	public static int[] soundResIds = { R.raw.canary, R.raw.cardinal,
			R.raw.crow, R.raw.duck, R.raw.hawk, R.raw.lapwing,
			R.raw.meadow_lark, R.raw.nightingale, R.raw.owl, R.raw.peacock,
			R.raw.pigeons, R.raw.rooster, R.raw.turkey, R.raw.vulture,
			R.raw.woodpicker };

	private View.OnClickListener clickListener = new PlayerClickListener(this);

	/**
	 * Releases the old player first, since each call builds a new one from soundResIds; for
	 * example, position 6 loads R.raw.meadow_lark.
	 */
	public void prepareSound(int currentPosition) {
		// Free the previous player before replacing it
		if (mediaPlayer != null)
			mediaPlayer.release();
		mediaPlayer = MediaPlayer
				.create(getActivity(), soundResIds[currentPosition]);
	}

	/**
	 * A stopped MediaPlayer cannot be started again without preparing, so the sound for the
	 * current page is reloaded after stop.
	 */
	public void stopPlayback() {
		isPlaying = false;
		playPauseButton.setImageResource(android.R.drawable.ic_media_play);
		mediaPlayer.stop();
		prepareSound(currentPosition);

	}

	public void play() {
		isPlaying = true;
		mediaPlayer.start();
		// Set on each start so that a finished sound resets the button and reloads through
		// onCompletion.
		mediaPlayer.setOnCompletionListener(this);
		playPauseButton.setImageResource(android.R.drawable.ic_media_pause);
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		stopPlayback();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_home, container,
				false);
		viewPager = (ViewPager) rootView.findViewById(R.id.view_pager);
		playPauseButton = (ImageView) rootView.findViewById(R.id.play_pause);
		setSoundButton = (TextView) rootView.findViewById(R.id.set_sound_btn);

		playPauseButton.setOnClickListener(clickListener);
		setSoundButton.setOnClickListener(clickListener);

		adapter = new BirdPagerAdapter(getActivity(), birdImages, birdNames);

		viewPager.setAdapter(adapter);
		mediaPlayer = new MediaPlayer();

		// prepareSound(0) releases the player just built and loads the first sound, matching the
		// pager's initial page.
		prepareSound(0);
		viewPager.setOnPageChangeListener(new PagerPageListener(this));
		return rootView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mediaPlayer != null)
			mediaPlayer.release();
	}
}
