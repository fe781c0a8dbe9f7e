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
				JSONObject Object = jsonObject.getJSONObject("data");
			   
					// Keys map to unrelated setter names, for example id to title, phone to date,
					// lat to remark, lng to tag.
					Article article = new Article();
					
					article.setTitle(Object.getString("id"));
					article.setContent(Object.getString("title"));
					article.setUrl(Object.getString("address"));
					article.setDate(Object.getString("phone"));
					article.setRemark(Object.getString("lat"));
					article.setTag(Object.getString("lng"));
					article.setAuthor(Object.getString("imgurl"));			
					article.setSource(Object.getString("content"));
				    
					// The blank model is replaced only after every key was read, so a missing key
					// leaves all fields unset.
					model=article;
			}
			LogUtil.log("BranchDeTailsParser", "-----------------------------" + model);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}
}
