package com.lanvebex.weiduomei.model;

/**
 * 文章列表记录。
 */
public class ItemRecord {
	private String title;
	private int count;
	private String url;
	private String image;
	private String summary;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}
}
