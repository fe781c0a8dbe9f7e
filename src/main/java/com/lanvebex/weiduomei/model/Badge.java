package com.lanvebex.weiduomei.model;

/**
 * 提交结果：数目与说明。
 */
public class Badge {
	private int count;
	private String label;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}
}
