/*
 * On each page selection, stops playback and loads the new page's sound; scroll events are
 * ignored.
 */
package com.raldeno.chantsoiseaux;

import android.support.v4.view.ViewPager;

class PagerPageListener implements ViewPager.OnPageChangeListener {

	final BirdPlayerFragment fragment;

	PagerPageListener(BirdPlayerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Set first, because stopPlayback reloads the sound for currentPosition.
		fragment.currentPosition = position;
		fragment.stopPlayback();
		fragment.prepareSound(position);
	}
}
