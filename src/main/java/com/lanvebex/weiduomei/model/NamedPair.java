package com.lanvebex.weiduomei.model;

/**
 * 视频记录。
 */
public class NamedPair {
	private int level;
	private String first;
	private String second;
	private String name;

	public void setLevel(int level) {
		this.level = level;
	}

	public String getFirst() {
		return first;
	}

	public void setFirst(String first) {
		this.first = first;
	}

	public String getSecond() {
		return second;
	}

	public void setSecond(String second) {
		this.second = second;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
