/*
 * Holds three strings, content, website and version, each with a getter and setter and null until
 * set.
 */
package com.lanvebex.weiduomei.model;

/**
 * 三个字符串（关于信息）。
 */
public class StringTriple {
	private String content;
	private String website;
	private String version;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
