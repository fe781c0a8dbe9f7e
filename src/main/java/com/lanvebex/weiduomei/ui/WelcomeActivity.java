/*
 * Splash screen. onCreate shows the welcome layout and schedules a WelcomeTimerTask to run once
 * after 2000 ms; that task opens the launcher and finishes this activity. onDestroy cancels the
 * timer.
 */
package com.lanvebex.weiduomei.ui;

import android.app.Activity;
import android.os.Bundle;

import com.lanvebex.weiduomei.R;

import java.util.Timer;
import java.util.TimerTask;

public class WelcomeActivity extends Activity {
	Timer timer;
	/**
	 * A TimerTask can be scheduled only once, so this one instance suits the single schedule call
	 * in onCreate.
	 */
	TimerTask timerTask = new WelcomeTimerTask(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
				timer = new Timer();
		timer.schedule(timerTask, 2000);
	}
	@Override
	protected void onStart() {
		super.onStart();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A splash left early opens nothing.
		timer.cancel();
	}
}
