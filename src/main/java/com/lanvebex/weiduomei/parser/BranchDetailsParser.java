/*
 * Reads one branch from the "data" object of a JSON reply into an Article, including its content
 * text; parse forwards to parseBranchDetails.
 */
package com.lanvebex.weiduomei.parser;

import android.text.TextUtils;

import com.lanvebex.weiduomei.model.Article;
import com.lanvebex.weiduomei.image.LogUtil;

import org.json.JSONObject;

public class BranchDetailsParser extends BaseParser {

	@Override
	public Object parse(String data) {
		return parseBranchDetails(data);
	}

	/**
	 * 解析详细信息
	 */
	public Article parseBranchDetails(String data) {
		LogUtil.log("BranchDeTailsParser", data);
		Article model = new Article();
		try {
			if (!TextUtils.isEmpty(data)) {
				JSONObject jsonObject = new JSONObject(data);
				JSONObject object = jsonObject.getJSONObject("data");
			   
					// Fields are filled on a separate Article that is assigned to model only after
					// all eight reads succeed, so a missing key leaves the blank Article created
					// above as the result.
					Article article = new Article();
					
					article.setId(object.getString("id"));
					article.setTitle(object.getString("title"));
					article.setAddress(object.getString("address"));
					article.setPhone(object.getString("phone"));
					article.setLatitude(object.getString("lat"));
					article.setLongitude(object.getString("lng"));
					article.setImageUrl(object.getString("imgurl"));			
					article.setContent(object.getString("content"));
				    
					model=article;
			}
			LogUtil.log("BranchDeTailsParser", "-----------------------------" + model);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}
}
