package com.lanvebex.weiduomei.parser;

import android.text.TextUtils;

import com.lanvebex.weiduomei.model.Badge;
import com.lanvebex.weiduomei.image.LogUtil;

import org.json.JSONObject;

public class PostResultParser extends BaseParser {

	@Override
	public Object parse(String data) {
		return parsePostResult(data);
	}

	/**
	 * 解析结果
	 */
	public Badge parsePostResult(String data) {
		LogUtil.log("PostParser", data);
		Badge model = new Badge();
		try {
			if (!TextUtils.isEmpty(data)) {
				JSONObject jsonObject = new JSONObject(data);
				// ret and msg sit at the top level, not under data.
				model.setRet(jsonObject.getInt("ret"));
				model.setMessage(jsonObject.getString("msg"));
			}
		} catch (Exception e) {
			LogUtil.logError("PostParser", "", e);
			// Parse failure is reported as ret 1 with the exception text as message, so callers
			// see a nonzero result.
			model.setRet(1);
			model.setMessage(e.toString());
		}
		return model;
	}
}
