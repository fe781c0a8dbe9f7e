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
				JSONArray Array = jsonObject.getJSONArray("data");

				for (int i = 0; i < Array.length(); i++) {
			
					JSONObject Object = Array.getJSONObject(i);
					// Only id and title are required; other keys are optional and leave the field
					// untouched when absent.
					UserInfo user = new UserInfo();					
					
					user.setId(Object.getString("id"));
					user.setName(Object.getString("title"));
					if(Object.has("publishtime")){
						// publishtime is kept in avatar, pistart in address, piprice in phone,
						// thumburl in email.
						user.avatar=Object.getString("publishtime");
					}
					if(Object.has("pistart")){
						user.address=Object.getString("pistart");
					}
					if(Object.has("piprice")){					
						user.phone=Object.getString("piprice");
					}
					if(Object.has("thumburl")){	
						user.email=Object.getString("thumburl");
					}					
					if(Object.has("content")){
						user.setRemark(Object.getString("content"));
					}
					// Repeats the earlier direct field writes through setters; both paths read the
					// same keys.
					if(Object.has("piprice")){
					user.setPhone(Object.getString("piprice"));
					}
					if(Object.has("pistart")){
					user.setAddress(Object.getString("pistart"));			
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
