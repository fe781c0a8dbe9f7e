/*
 * Holder for one branch's details. The id is reached only through its accessors, while the other
 * fields are public. Coordinates are kept as strings, and address, phone, coordinates, image and
 * content have setters only.
 */
package com.lanvebex.weiduomei.model;

/**
 * 文章（分店）信息。
 */
public class Article {
	private String id;
	public String title;
	public String address;
	public String phone;
	public String latitude;
	public String longitude;
	public String imageUrl;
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

	public void setAddress(String address) {
		this.address = address;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
