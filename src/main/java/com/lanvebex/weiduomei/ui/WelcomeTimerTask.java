/*
 * Runs on the Timer's background thread once the splash delay ends. It starts the launcher
 * activity and finishes the splash screen.
 */
package com.lanvebex.weiduomei.ui;

import android.content.Intent;

import java.util.TimerTask;

class WelcomeTimerTask extends TimerTask {
	final WelcomeActivity activity;
	WelcomeTimerTask(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Intent intent = new Intent(activity,MiLaucherActivity1.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
