/*
 * Static wrappers over android.util.Log, one per level. Both error and the two-argument logError
 * write at error level, and the three-argument form also logs the throwable's stack trace.
 */
package com.lanvebex.weiduomei.image;

import android.util.Log;

/**
 * 日志工具，输出到android.util.Log。
 */
public class LogUtil {

	/**
	 * 输出详细日志。
	 */
	public static void log(String tag, String msg) {
		Log.v(tag, msg);
	}

	/**
	 * 输出信息日志。
	 */
	public static void info(String tag, String msg) {
		Log.i(tag, msg);
	}

	/**
	 * 输出调试日志。
	 */
	public static void debug(String tag, String msg) {
		Log.d(tag, msg);
	}

	/**
	 * 输出错误日志。
	 */
	public static void error(String tag, String msg) {
		Log.e(tag, msg);
	}

	/**
	 * 输出错误日志。
	 */
	public static void logError(String tag, String msg) {
		Log.e(tag, msg);
	}

	/**
	 * 输出错误日志及异常。
	 */
	public static void logError(String tag, String msg, Throwable tr) {
		Log.e(tag, msg, tr);
	}
}
