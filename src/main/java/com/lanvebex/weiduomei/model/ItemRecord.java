/*
 * Article-list row with thumbnail url, id, content and title, each with a getter and setter. The
 * user name has only a setter, so it is stored but cannot be read through this class.
 */
package com.lanvebex.weiduomei.model;

/**
 * 文章列表记录。
 */
public class ItemRecord {
	private String thumbUrl;
	private int id;
	private String content;
	private String title;
	private String userName;

	public String getThumbUrl() {
		return thumbUrl;
	}

	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
