/*
 * Maps indicator placement to integer codes. fromCode scans the values in order and returns null
 * for any code other than 0 or 1.
 */
package com.lanvebex.weiduomei.view;

public enum IndicatorPosition {
	Bottom(0), Top(1);

	public final int code;

	private IndicatorPosition(int code) {
		this.code = code;
	}

	public static IndicatorPosition fromCode(int code) {
		for (IndicatorPosition position : IndicatorPosition.values()) {
			if (position.code == code) {
				return position;
			}
		}
		return null;
	}
}
