/*
 * Builds a list of NamedPair videos from the "data" array of a JSON reply, taking id, image URL,
 * title from videoTitle and video URL from each element; parse forwards to parseVideoList.
 */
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
				JSONArray array = jsonObject.getJSONArray("data");

				
				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					NamedPair video = new NamedPair();
				
					// id must be numeric; getInt accepts a number or numeric string and throws
					// otherwise, ending the loop.
					video.setId(object.getInt("id"));
					video.setImageUrl(object.getString("imgUrl"));
					video.setTitle(object.getString("videoTitle"));					
					video.setVideoUrl(object.getString("videoUrl"));
					
					
					list.add(video);
				}
				LogUtil.log("VideoParser", "-----------------------------" + list.size());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Videos read before a failure stay in the list; null or empty input gives an empty one.
		return list;
	}
}
