/*
 * Category entry filled through setters. Only id and title can be read back, while type, order and
 * user name are write-only here.
 */
package com.lanvebex.weiduomei.model;

/**
 * 产品分类项。
 */
public class Item {
	private String categoryType;
	private int id;
	private int order;
	private String title;
	private String userName;

	public void setCategoryType(String categoryType) {
		this.categoryType = categoryType;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setOrder(int order) {
		this.order = order;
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
