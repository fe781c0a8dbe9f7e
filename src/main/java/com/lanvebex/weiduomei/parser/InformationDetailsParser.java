/*
 * Reads one RecordInfo from the "data" object of a JSON reply and returns it as the single element
 * of a list; parse forwards to parseInformationDetails.
 */
package com.lanvebex.weiduomei.parser;

import android.text.TextUtils;

import com.lanvebex.weiduomei.model.RecordInfo;
import com.lanvebex.weiduomei.image.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class InformationDetailsParser extends BaseParser {

	@Override
	public Object parse(String data) {
		return parseInformationDetails(data);
	}

	/**
	 * 解析资讯详细信息
	 */
	public List parseInformationDetails(String data) {
		LogUtil.log("InformationParser", data);
		List list = new ArrayList<RecordInfo>();
		try {
			if (!TextUtils.isEmpty(data)) {
				JSONObject jsonObject = new JSONObject(data);
				JSONObject object = jsonObject.getJSONObject("data");
			
					RecordInfo record = new RecordInfo();
					record.setId(object.getString("id"));
					record.setTitle(object.getString("title"));
					record.setEndTime(object.getString("endTime"));
					record.setImagePath(object.getString("imgpath"));
					record.setContent(object.getString("content"));
				
					// The record is added only after all five keys are read, so any missing key
					// gives an empty list rather than a partial record.
					list.add(record);
			
				LogUtil.log("InformationParser", "-----------------------------" + list.size());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
}
