/*
 * Waits two seconds on a new thread, then opens HomeActivity and finishes the fragment's activity.
 */
package com.raldeno.chantsoiseaux;

import android.content.Intent;

public class SplashDelayTask implements Runnable {

	final SplashFragment fragment;

	public SplashDelayTask(SplashFragment fragment) {
		this.fragment = fragment;
	}

	public void launchAfterDelay() {
		(new Thread(this)).start();
	}

	@Override
	public void run() {
		// Exceptions are swallowed; a detached fragment's null activity means nothing opens.
		try {

			Thread.sleep(2000);
			fragment.getActivity().startActivity(
					new Intent(fragment.getActivity(), HomeActivity.class));
			fragment.getActivity().finish();
		} catch (Exception e) {

		}
	}
}
