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
				JSONArray Array = jsonObject.getJSONArray("data");
			
			   // One bad element stops parsing; the list keeps the records read before it.
			   for (int i = 0; i < Array.length(); i++) {
					JSONObject Object = Array.getJSONObject(i);
					RecordInfo record = new RecordInfo();
					// Same mapping as the details parser: endTime goes to name, imgpath to extra.
					record.setCode(Object.getString("id"));
					record.setType(Object.getString("title"));
					record.setName(Object.getString("endTime"));
					record.setExtra(Object.getString("imgpath"));
					record.setDetail(Object.getString("content"));
				
					list.add(record);
				}
				LogUtil.log("InformationParser", "-----------------------------" + list.size());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
}
