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
				// All ten keys are required; a missing one leaves later fields unset without
				// signalling the caller.
				JSONObject Object = jsonObject.getJSONObject("data");
				model.name = Object.getString("companyName");
				model.description = Object.getString("content");
				model.email = Object.getString("email");
				model.fax = Object.getString("fax");
				model.address = Object.getString("address");
				// Read from logoUrl1, not logoUrl.
				model.imageUrl = Object.getString("logoUrl1");
				model.phone = Object.getString("telphone");
				model.postCode = Object.getString("zip");
				model.latitude = Object.getString("lat");			
				model.longitude = Object.getString("lng");
				
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return model;
	}
}
