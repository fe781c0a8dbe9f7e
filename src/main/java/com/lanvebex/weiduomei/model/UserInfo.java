/*
 * News record whose id is private and whose other fields are public. Rating, price and content
 * have setters, while publish time and thumbnail url are set only through their public fields.
 */
package com.lanvebex.weiduomei.model;

/**
 * 新闻记录。
 */
public class UserInfo {
	private String id;
	public String title;
	public String publishTime;
	public String rating;
	public String price;
	public String thumbUrl;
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

	public void setRating(String rating) {
		this.rating = rating;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
