package com.lanvebex.weiduomei.model;

/**
 * 推送消息记录。
 */
public class KeyValueRecord {
	private String key;
	private String value;
	private String extra;
	private long time;
	private int type;
	private String path;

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

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setPath(String path) {
		this.path = path;
	}
}
