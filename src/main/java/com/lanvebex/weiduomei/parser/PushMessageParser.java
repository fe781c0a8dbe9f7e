/*
 * Converts the "data" array of a JSON reply into a list of KeyValueRecord push messages, copying
 * content, title, appUsername, createTime, id and url per element; parse forwards to
 * parsePushMessages. Only the raw input is logged, not the resulting count.
 */
package com.lanvebex.weiduomei.parser;

import android.text.TextUtils;

import com.lanvebex.weiduomei.model.KeyValueRecord;
import com.lanvebex.weiduomei.image.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PushMessageParser extends BaseParser {

	@Override
	public Object parse(String data) {
		return parsePushMessages(data);
	}

	/**
	 * 解析推送消息集合
	 */
	public List parsePushMessages(String data) {
		LogUtil.log("PushMessageParser", data);
		List list = new ArrayList<KeyValueRecord>();
		try {
			if (!TextUtils.isEmpty(data)) {
				JSONObject jsonObject = new JSONObject(data);
				JSONArray array = jsonObject.getJSONArray("data");

				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					KeyValueRecord record = new KeyValueRecord();
					
					// createTime is read as a long, id as an int.
					record.setContent(object.getString("content"));
					record.setTitle(object.getString("title"));
					record.setUserName(object.getString("appUsername"));
					// getLong accepts JSON numbers beyond int range as well as numeric strings; a
					// non-numeric value throws.
					record.setCreateTime(object.getLong("createTime"));
					record.setId(object.getInt("id"));
					record.setUrl(object.getString("url"));						
					
					list.add(record);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Messages parsed before a failure are returned; null or empty input gives an empty list.
		return list;
	}
}
