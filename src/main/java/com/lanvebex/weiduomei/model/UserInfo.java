package com.lanvebex.weiduomei.model;

/**
 * 新闻记录。
 */
public class UserInfo {
	private String id;
	public String name;
	public String avatar;
	public String address;
	public String phone;
	public String email;
	public String remark;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
