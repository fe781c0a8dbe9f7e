/*
 * Chat message holding a date string, an incoming flag that is false until set, a user name and
 * the text, each with a getter and setter.
 */
package com.lanvebex.weiduomei.model;

/**
 * 聊天消息。
 */
public class PropertyBean {
	private String date;
	private boolean incoming;
	private String userName;
	private String content;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public boolean isIncoming() {
		return incoming;
	}

	public void setIncoming(boolean incoming) {
		this.incoming = incoming;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
