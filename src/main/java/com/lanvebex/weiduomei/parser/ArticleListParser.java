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
				JSONArray Array = jsonObject.getJSONArray("data");

				for (int i = 0; i < Array.length(); i++) {
					JSONObject Object = Array.getJSONObject(i);
					ItemRecord record = new ItemRecord();
				
					
					// Fields are crossed: thumburl goes to title, content to url, title to image,
					// userName to summary.
					record.setTitle(Object.getString("thumburl"));
					// id must be an integer or the element throws.
					record.setCount(Object.getInt("id"));
					record.setUrl(Object.getString("content"));
					record.setImage(Object.getString("title"));					
					record.setSummary(Object.getString("userName"));					
					
					list.add(record);
				}
				LogUtil.log("NewsDataParser", "-----------------------------" + list.size());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
}
