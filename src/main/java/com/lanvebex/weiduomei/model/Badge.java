/*
 * Pairs an integer return code, 0 until set, with its message text.
 */
package com.lanvebex.weiduomei.model;

/**
 * 提交结果：返回码与说明。
 */
public class Badge {
	private int ret;
	private String message;

	public int getRet() {
		return ret;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
