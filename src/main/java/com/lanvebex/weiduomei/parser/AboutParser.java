/*
 * Turns a JSON reply into a StringTriple by reading content, version and website from its "data"
 * object; parse forwards to parseAbout.
 */
package com.lanvebex.weiduomei.parser;

import android.text.TextUtils;

import com.lanvebex.weiduomei.model.StringTriple;
import com.lanvebex.weiduomei.image.LogUtil;

import org.json.JSONObject;

public class AboutParser extends BaseParser {

	@Override
	public Object parse(String data) {
		return parseAbout(data);
	}

	/**
	 * 解析关于信息
	 */
	public StringTriple parseAbout(String data) {
		LogUtil.log("AboutParser", data);
		StringTriple model = new StringTriple();
		try {
			if (!TextUtils.isEmpty(data)) {
				JSONObject jsonObject = new JSONObject(data);
				JSONObject object = jsonObject.getJSONObject("data");
				model.setContent(object.getString("content"));	
				model.setVersion(object.getString("version"));	
				model.setWebsite(object.getString("website"));
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null or empty input, or a missing key, returns the object with only the fields set
		// before the failure.
		return model;
	}
}
