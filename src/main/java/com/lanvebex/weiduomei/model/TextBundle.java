package com.lanvebex.weiduomei.model;

/**
 * 图片记录：键、值与提示。
 */
public class TextBundle {
	private String key;
	private String value;
	private String hint;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getHint() {
		return hint;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}
}
