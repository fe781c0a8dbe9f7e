/*
 * Plays the video named by the "videoUrl" extra in a VideoView with the standard MediaController
 * for play, pause and seek. Playback starts right away in onCreate; there is no other state.
 */
package com.lanvebex.weiduomei.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.lanvebex.weiduomei.R;

public class VideoPlayActivity extends Activity {
	private VideoView videoView;
	private String videoUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_play);
		videoUrl = getIntent().getStringExtra("videoUrl");
		videoView = (VideoView) findViewById(R.id.videoview);
		android.widget.MediaController mediaController = new MediaController(
				this);// 创建MediaController对象
		videoView.setMediaController(mediaController);// 设置videoView与mediaController建立关联
		// Uri.parse throws NullPointerException when the "videoUrl" extra is missing.
		videoView.setVideoURI(Uri.parse(videoUrl));// 设置视频源
		videoView.requestFocus();// 设置获得焦点
		// VideoView keeps this start request and begins playback once the source is prepared.
		videoView.start();
		
		
	}

	
}
