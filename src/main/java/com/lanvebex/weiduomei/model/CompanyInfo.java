/*
 * Field-only holder of company details, where every field is a public string, coordinates
 * included.
 */
package com.lanvebex.weiduomei.model;

/**
 * 公司信息。
 */
public class CompanyInfo {
	public String name;
	public String description;
	public String email;
	public String fax;
	public String address;
	public String imageUrl;
	public String phone;
	public String postCode;
	public String latitude;
	public String longitude;
}
