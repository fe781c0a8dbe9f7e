/*
 * Builds a list of UserInfo from the "data" array of a JSON reply; id and title are required for
 * each element, while other keys are copied only when present. parse forwards to parseNewsList.
 */
package com.lanvebex.weiduomei.parser;

import android.text.TextUtils;

import com.lanvebex.weiduomei.model.UserInfo;
import com.lanvebex.weiduomei.image.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsListParser extends BaseParser {

	@Override
	public Object parse(String data) {
		return parseNewsList(data);
	}

	/**
	 * 解析新闻列表
	 */
	public List parseNewsList(String data) {
		LogUtil.log("NewsDataParser", data);
		List list = new ArrayList<UserInfo>();	
		try {
			if (!TextUtils.isEmpty(data)) {
				JSONObject jsonObject = new JSONObject(data);
				JSONArray array = jsonObject.getJSONArray("data");

				for (int i = 0; i < array.length(); i++) {
			
					JSONObject object = array.getJSONObject(i);
					UserInfo user = new UserInfo();					
					
					// Only id and title use unchecked getString; a missing one throws, ends the
					// loop and drops this element and every later one.
					user.setId(object.getString("id"));
					user.setTitle(object.getString("title"));
					// The has() checks skip absent keys, so an element with only id, title and
					// content still yields a record, just without price or rating set.
					if(object.has("publishtime")){
						user.publishTime=object.getString("publishtime");
					}
					if(object.has("pistart")){
						user.rating=object.getString("pistart");
					}
					if(object.has("piprice")){					
						user.price=object.getString("piprice");
					}
					if(object.has("thumburl")){	
						user.thumbUrl=object.getString("thumburl");
					}					
					if(object.has("content")){
						user.setContent(object.getString("content"));
					}
					if(object.has("piprice")){
					user.setPrice(object.getString("piprice"));
					}
					if(object.has("pistart")){
					user.setRating(object.getString("pistart"));			
					}
					list.add(user);
				}
				LogUtil.log("NewsDataParser", "-----------------------------" + list.size());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
}
