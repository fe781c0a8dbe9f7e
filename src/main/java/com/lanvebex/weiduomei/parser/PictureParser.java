/*
 * Turns a JSON reply into a list of TextBundle entries, one for each element of its data array.
 * parse is the BaseParser entry point and delegates here. Parsing stops at the first error, such
 * as a missing key, and keeps the entries already added.
 */
package com.lanvebex.weiduomei.parser;

import android.text.TextUtils;

import com.lanvebex.weiduomei.model.TextBundle;
import com.lanvebex.weiduomei.image.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PictureParser extends BaseParser {

	@Override
	public Object parse(String data) {
		return parsePictureList(data);
	}

	/**
	 * 解析图片列表：key为图片地址，value为标题，hint为HTML内容。
	 */
	public List parsePictureList(String data) {
		LogUtil.log("PictureParser", data);
		List list = new ArrayList<TextBundle>();
		try {
			// Null or empty input returns an empty list without any parsing.
			if (!TextUtils.isEmpty(data)) {
				JSONObject jsonObject = new JSONObject(data);
				JSONArray array = jsonObject.getJSONArray("data");

				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					TextBundle bundle = new TextBundle();
					bundle.setImageUrl(object.getString("imgUrl"));
					bundle.setTitle(object.getString("title"));
					bundle.setContent(object.getString("content"));
					list.add(bundle);
				}
				LogUtil.log("PictureParser", "-----------------------------" + list.size());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
}
