/*
 * Reads a single UserInfo from the "data" object of a JSON reply, covering publish time, rating,
 * price and thumbnail besides id, title and content, and returns it as the only element of a list;
 * parse forwards to parseNewsDetails.
 */
package com.lanvebex.weiduomei.parser;

import android.text.TextUtils;

import com.lanvebex.weiduomei.model.UserInfo;
import com.lanvebex.weiduomei.image.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class NewsDetailsParser extends BaseParser {

	@Override
	public Object parse(String data) {
		return parseNewsDetails(data);
	}

	/**
	 * 解析新闻详细信息
	 */
	public List parseNewsDetails(String data) {
		LogUtil.log("InformationParser", data);
		List list = new ArrayList<UserInfo>();
		try {
			if (!TextUtils.isEmpty(data)) {
				JSONObject jsonObject = new JSONObject(data);
				JSONObject object = jsonObject.getJSONObject("data");
				
					UserInfo user = new UserInfo();					
					
					user.setId(object.getString("id"));
					user.setTitle(object.getString("title"));
					user.publishTime=object.getString("publishtime");
					user.rating=object.getString("pistart");			
					user.price=object.getString("piprice");
					
					user.thumbUrl=object.getString("thumburl");
					user.setContent(object.getString("content"));
					
					// Unlike the list parser, every key here is required: one missing key means
					// the list comes back empty.
					list.add(user);
			
				LogUtil.log("InformationParser", "-----------------------------" + list.size());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
}
