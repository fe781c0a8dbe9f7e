/*
 * Turns the "data" array of a JSON reply into a list of Item, one per element, with category type,
 * id, order position, title and user name; parse forwards to parseProductList.
 */
package com.lanvebex.weiduomei.parser;

import android.text.TextUtils;

import com.lanvebex.weiduomei.model.Item;
import com.lanvebex.weiduomei.image.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductListParser extends BaseParser {

	@Override
	public Object parse(String data) {
		return parseProductList(data);
	}

	/**
	 * 解析产品列表
	 */
	public List parseProductList(String data) {
		LogUtil.log("ProductParser", data);
		List list = new ArrayList<Item>();
		try {
			if (!TextUtils.isEmpty(data)) {
				JSONObject jsonObject = new JSONObject(data);
				JSONArray array = jsonObject.getJSONArray("data");

				for (int i = 0; i < array.length(); i++) {
					JSONObject object = array.getJSONObject(i);
					Item item = new Item();
				
					// A missing key on any element throws, ends the loop and leaves only the items
					// added before it.
					item.setCategoryType(object.getString("categoryType"));
					// id and orderwz must be integers.
					item.setId(object.getInt("id"));
					item.setOrder(object.getInt("orderwz"));					
					item.setTitle(object.getString("title"));					
					item.setUserName(object.getString("userName"));
					list.add(item);
				}
				LogUtil.log("ProductParser", "-----------------------------" + list.size());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null or empty input yields an empty list.
		return list;
	}
}
