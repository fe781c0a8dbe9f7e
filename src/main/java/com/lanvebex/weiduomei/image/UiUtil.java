/*
 * Small UI helpers: a centered toast with a custom layout, text set only when present, and a check
 * for external storage mounted read-write.
 */
package com.lanvebex.weiduomei.image;

import android.app.Activity;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanvebex.weiduomei.R;

/**
 * Ui工具库。<br>
 * 提供自定义Toast等UI相关的工具方法。
 */
public class UiUtil {

	static Toast toast; // toast提示窗口

	/**
	 * 展示完整的提示信息,设置提示信息的颜色
	 * 
	 * @param act
	 * @param str
	 *            提示信息
	 * @param textColor
	 *            提示信息的颜色值
	 */
	public static Toast showToast(final Activity act, String str,
			int textColor) {
		// One Toast, created with the first activity passed, is reused by every later call, and
		// each call inflates a fresh layout into it. It is returned without being shown, so the
		// caller must call show().
		if (toast == null)
			toast = new android.widget.Toast(act);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 0);
		LayoutInflater inflater = act.getLayoutInflater();
		RelativeLayout layout = (RelativeLayout) inflater.inflate(
				R.layout.toast, null);
		TextView text = (TextView) layout.findViewById(R.id.toast);
		text.setText(str);
		text.setTextColor(textColor);
		toast.setView(layout);

		return toast;
	}

	/**
	 * 如果非空字符串则设置为textview的内容。
	 * 
	 * @param tv
	 *            要设置的文本框。
	 * @param value
	 *            文本框的值。
	 */
	public static void setTextIfNotEmpty(TextView tv, String value) {
		// Null or empty input leaves the current text in place.
		if (!TextUtils.isEmpty(value)) {
			tv.setText(value);
		}
	}

	/**
	 * 判断SD卡是否可用。
	 */
	public static boolean isSdcardMounted() {
		// A read-only mount reports a different state, so this returns false for it.
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}
}
