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
		// No size is logged after parsing, unlike the other list parsers.
		LogUtil.log("PushMessageParser", data);
		List list = new ArrayList<KeyValueRecord>();
		try {
			if (!TextUtils.isEmpty(data)) {
				JSONObject jsonObject = new JSONObject(data);
				JSONArray Array = jsonObject.getJSONArray("data");

				for (int i = 0; i < Array.length(); i++) {
					JSONObject Object = Array.getJSONObject(i);
					KeyValueRecord record = new KeyValueRecord();
					
					// content is the key and title the value; createTime is read as a long, id as
					// an int.
					record.setKey(Object.getString("content"));
					record.setValue(Object.getString("title"));
					record.setExtra(Object.getString("appUsername"));
					record.setTime(Object.getLong("createTime"));
					record.setType(Object.getInt("id"));
					record.setPath(Object.getString("url"));						
					
					list.add(record);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
}
