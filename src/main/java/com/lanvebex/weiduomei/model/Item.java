package com.lanvebex.weiduomei.model;

/**
 * 产品分类项。
 */
public class Item {
	private String name;
	private int size;
	private int position;
	private String description;
	private String icon;

	public void setName(String name) {
		this.name = name;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}
}
