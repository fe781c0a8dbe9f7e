/*
 * Converts a JSON reply whose "data" field is an array into a list of ItemRecord, one per element,
 * copying thumbnail URL, id, content, title and user name; parse forwards to parseArticleList.
 */
package com.lanvebex.weiduomei.parser;

import android.text.TextUtils;

import com.lanvebex.weiduomei.model.ItemRecord;
import com.lanvebex.weiduomei.image.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ArticleListParser extends BaseParser {

	@Override
	public Object parse(String data) {
		return parseArticleList(data);
	}

	/**
	 * 解析文章列表
	 */
	public List parseArticleList(String data) {
		LogUtil.log("NewsDataParser", data);
		List list = new ArrayList<ItemRecord>();
		try {
			if (!TextUtils.isEmpty(data)) {
				JSONObject jsonObject = new JSONObject(data);
				JSONArray array = jsonObject.getJSONArray("data");

				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					ItemRecord record = new ItemRecord();
				
					
					record.setThumbUrl(object.getString("thumburl"));
					// getInt accepts a number or a numeric string; anything else throws and ends
					// the loop.
					record.setId(object.getInt("id"));
					record.setContent(object.getString("content"));
					record.setTitle(object.getString("title"));					
					record.setUserName(object.getString("userName"));					
					
					list.add(record);
				}
				LogUtil.log("NewsDataParser", "-----------------------------" + list.size());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// After a failure the list holds the records built before the bad element; null or empty
		// input yields an empty list.
		return list;
	}
}
