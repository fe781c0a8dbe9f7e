/*
 * Pushed message record where content and title have getters. User name, creation time, id and url
 * have only setters, so they are stored but cannot be read through this class.
 */
package com.lanvebex.weiduomei.model;

/**
 * 推送消息记录。
 */
public class KeyValueRecord {
	private String content;
	private String title;
	private String userName;
	private long createTime;
	private int id;
	private String url;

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

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
