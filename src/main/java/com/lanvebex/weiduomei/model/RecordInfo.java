/*
 * Offer record whose id is private and whose other fields are public. Title and end time also have
 * getters, while image path and content have only setters. End time is a plain string.
 */
package com.lanvebex.weiduomei.model;

/**
 * 优惠资讯记录。
 */
public class RecordInfo {
	private String id;
	public String title;
	public String endTime;
	public String imagePath;
	public String content;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
