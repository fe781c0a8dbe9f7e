/*
 * Builds a list of Article branches from the "data" array of a JSON reply, reading id, title,
 * address, phone, coordinates and image URL for each element; parse forwards to parseBranchList.
 */
package com.lanvebex.weiduomei.parser;

import android.text.TextUtils;

import com.lanvebex.weiduomei.model.Article;
import com.lanvebex.weiduomei.image.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BranchListParser extends BaseParser {

	@Override
	public Object parse(String data) {
		return parseBranchList(data);
	}

	/**
	 * 解析分店
	 */
	public List parseBranchList(String data) {
		LogUtil.log("BranchParser", data);
		List list = new ArrayList<Article>();
		try {
			if (!TextUtils.isEmpty(data)) {
				JSONObject jsonObject = new JSONObject(data);
				JSONArray array = jsonObject.getJSONArray("data");

			for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					Article article = new Article();
					
					article.setId(object.getString("id"));
					article.setTitle(object.getString("title"));
					article.setAddress(object.getString("address"));
					article.setPhone(object.getString("phone"));
					// Latitude and longitude stay as strings from the keys lat and lng; getString
					// turns a JSON number into its text form.
					article.setLatitude(object.getString("lat"));
					article.setLongitude(object.getString("lng"));
					article.setImageUrl(object.getString("imgurl"));
				    
					list.add(article);
				}

				LogUtil.log("BranchParser", "-----------------------------" + list.size());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null or empty input gives an empty list; an error keeps the branches read before it.
		return list;
	}
}
