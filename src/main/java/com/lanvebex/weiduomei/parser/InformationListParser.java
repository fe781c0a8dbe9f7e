/*
 * Maps each element of the "data" array in a JSON reply to a RecordInfo with id, title, end time,
 * image path and content, collecting them in order; parse forwards to parseInformationList.
 */
package com.lanvebex.weiduomei.parser;

import android.text.TextUtils;

import com.lanvebex.weiduomei.model.RecordInfo;
import com.lanvebex.weiduomei.image.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class InformationListParser extends BaseParser {

	@Override
	public Object parse(String data) {
		return parseInformationList(data);
	}

	/**
	 * 解析资讯列表
	 */
	public List parseInformationList(String data) {
		LogUtil.log("InformationParser", data);
		List list = new ArrayList<RecordInfo>();
		try {
			if (!TextUtils.isEmpty(data)) {
				JSONObject jsonObject = new JSONObject(data);
				JSONArray array = jsonObject.getJSONArray("data");
			
			   for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					RecordInfo record = new RecordInfo();
					record.setId(object.getString("id"));
					record.setTitle(object.getString("title"));
					record.setEndTime(object.getString("endTime"));
					record.setImagePath(object.getString("imgpath"));
					record.setContent(object.getString("content"));
				
					// A record joins the list only once every key is read; a missing key stops the
					// loop, keeping earlier records.
					list.add(record);
				}
				LogUtil.log("InformationParser", "-----------------------------" + list.size());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null or empty input returns an empty list.
		return list;
	}
}
