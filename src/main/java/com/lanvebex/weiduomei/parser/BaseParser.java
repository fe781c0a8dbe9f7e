/*
 * Common contract: each parser maps a raw response string to a result object.
 */
package com.lanvebex.weiduomei.parser;

public abstract class BaseParser {
	/**
	 * 解析
	 */
	public abstract Object parse(String data);
}
