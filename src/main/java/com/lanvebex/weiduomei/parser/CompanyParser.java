/*
 * Fills a CompanyInfo from the "data" object of a JSON reply by assigning its fields directly,
 * mapping keys such as companyName, telphone, zip and logoUrl1 onto them; parse forwards to
 * parseCompany.
 */
package com.lanvebex.weiduomei.parser;

import android.text.TextUtils;

import com.lanvebex.weiduomei.model.CompanyInfo;
import com.lanvebex.weiduomei.image.LogUtil;

import org.json.JSONObject;

public class CompanyParser extends BaseParser {

	@Override
	public Object parse(String data) {
		return parseCompany(data);
	}

	/**
	 * 解析公司信息
	 */
	public CompanyInfo parseCompany(String data) {
		LogUtil.log("InformationParser", data);
		CompanyInfo model = new CompanyInfo();
		try {
			if (!TextUtils.isEmpty(data)) {
				JSONObject jsonObject = new JSONObject(data);
				JSONObject object = jsonObject.getJSONObject("data");
				// Keys are read in order; if one is missing, the fields assigned before it remain
				// set and the later ones are never assigned.
				model.name = object.getString("companyName");
				model.description = object.getString("content");
				model.email = object.getString("email");
				model.fax = object.getString("fax");
				model.address = object.getString("address");
				model.imageUrl = object.getString("logoUrl1");
				model.phone = object.getString("telphone");
				model.postCode = object.getString("zip");
				model.latitude = object.getString("lat");			
				model.longitude = object.getString("lng");
				
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}
}
