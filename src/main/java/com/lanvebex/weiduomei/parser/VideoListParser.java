package com.lanvebex.weiduomei.parser;

import android.text.TextUtils;

import com.lanvebex.weiduomei.model.NamedPair;
import com.lanvebex.weiduomei.image.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class VideoListParser extends BaseParser {

	@Override
	public Object parse(String data) {
		return parseVideoList(data);
	}

	/**
	 * 解析视频列表
	 */
	public List parseVideoList(String data) {
		LogUtil.log("VideoParser", data);
		List list = new ArrayList<NamedPair>();
		try {
			if (!TextUtils.isEmpty(data)) {
				JSONObject jsonObject = new JSONObject(data);
				JSONArray Array = jsonObject.getJSONArray("data");

				
				for (int i = 0; i < Array.length(); i++) {
					JSONObject Object = Array.getJSONObject(i);
					NamedPair relation = new NamedPair();
				
					// id goes to level, videoTitle to first, imgUrl to second, videoUrl to name.
					relation.setLevel(Object.getInt("id"));
					relation.setSecond(Object.getString("imgUrl"));
					relation.setFirst(Object.getString("videoTitle"));					
					relation.setName(Object.getString("videoUrl"));
					
					
					list.add(relation);
				}
				LogUtil.log("VideoParser", "-----------------------------" + list.size());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
}
