/*
 * Maps indicator styles to codes 0 to 2. fromCode returns null for any other code, so callers must
 * handle null.
 */
package com.lanvebex.weiduomei.view;

public enum IndicatorStyle {
	None(0), Triangle(1), Underline(2);

	public final int code;

	private IndicatorStyle(int code) {
		this.code = code;
	}

	public static IndicatorStyle fromCode(int code) {
		for (IndicatorStyle style : IndicatorStyle.values()) {
			if (style.code == code) {
				return style;
			}
		}
		return null;
	}
}
