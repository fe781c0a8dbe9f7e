/*
 * Video entry whose title, image url and video url have getters and setters, while the id can only
 * be set.
 */
package com.lanvebex.weiduomei.model;

/**
 * 视频记录。
 */
public class NamedPair {
	private int id;
	private String title;
	private String imageUrl;
	private String videoUrl;

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}
}
