package com.lanvebex.weiduomei.model;

/**
 * 优惠资讯记录。
 */
public class RecordInfo {
	private String code;
	public String type;
	public String name;
	public String extra;
	public String detail;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}
}
