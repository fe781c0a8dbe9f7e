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
				JSONArray Array = jsonObject.getJSONArray("data");

			// A missing key in any element throws and ends the loop; items added before it are
			// still returned.
			for (int i = 0; i < Array.length(); i++) {
					JSONObject Object = Array.getJSONObject(i);
					Article article = new Article();
					
					// Same key-to-setter mapping as the details parser, without content.
					article.setTitle(Object.getString("id"));
					article.setContent(Object.getString("title"));
					article.setUrl(Object.getString("address"));
					article.setDate(Object.getString("phone"));
					article.setRemark(Object.getString("lat"));
					article.setTag(Object.getString("lng"));
					article.setAuthor(Object.getString("imgurl"));
				    
					list.add(article);
				}

				LogUtil.log("BranchParser", "-----------------------------" + list.size());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
}
