/*
 * Image entry with image url, title and content, each with a getter and setter. PictureParser
 * fills all three from the imgUrl, title and content JSON keys.
 */
package com.lanvebex.weiduomei.model;

/**
 * 图片记录：键、值与提示。
 */
public class TextBundle {
	private String imageUrl;
	private String title;
	private String content;

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
