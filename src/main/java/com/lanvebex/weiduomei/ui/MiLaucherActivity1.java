/*
 * Home screen: six tiles open other activities, and the phone and position buttons use company
 * data loaded from QiYeGETInformation.json with CompanyParser. The load starts from initListeners,
 * and its result reaches MiLauncherDataCallback. companyInfo, latitude and longitude stay null
 * until they are set, so onClick checks them before use.
 */
package com.lanvebex.weiduomei.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.model.CompanyInfo;
import com.lanvebex.weiduomei.model.ModuleConfig;
import com.lanvebex.weiduomei.parser.CompanyParser;

import java.util.HashMap;

/**
 * 主界面
 *
 */
public class MiLaucherActivity1 extends BaseActivity implements View.OnClickListener{
	CompanyInfo companyInfo;
	/**
	 * Passed as strings to MapSiteActivity; null or empty values there make it use its fallback
	 * point.
	 */
	String latitude, longitude;

	@Override
	protected void initView() {
		setContentView(R.layout.main1);
	}
	@Override
	protected void initData() {

		findViewById(R.id.ll1).setOnClickListener(this);
		findViewById(R.id.ll2).setOnClickListener(this);
		findViewById(R.id.ll3).setOnClickListener(this);
		findViewById(R.id.ll4).setOnClickListener(this);
		findViewById(R.id.ll5).setOnClickListener(this);
		findViewById(R.id.ll6).setOnClickListener(this);
		findViewById(R.id.phone).setOnClickListener(this);
		findViewById(R.id.pos).setOnClickListener(this);
	}
	@Override
	protected void initListeners() {
		// 获取公司信息
		ModuleConfig modConfig = new ModuleConfig();
		// The request uses the same host and appUserName as the other screens, with k set to "1".
		modConfig.url = getString(R.string.app_host).concat("QiYeGETInformation.json");
		// 请求参数
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("k", "1");
		params.put("appUserName", getString(R.string.appUserName));
		modConfig.params = params;
		modConfig.context = this;
		// 数据解析器
		modConfig.parser = new CompanyParser();
		loadData(modConfig, new MiLauncherDataCallback(this));
		
	
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.phone:
			// Does nothing until company info with a non-empty phone number has loaded;
			// ACTION_DIAL opens the dialer without placing the call.
			if(companyInfo!=null &&! TextUtils.isEmpty(companyInfo.phone)) {
				startActivity(new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+companyInfo.phone)));
			}
			break;
		case R.id.pos:
			intent.setClass(MiLaucherActivity1.this, MapSiteActivity.class);
			// The address extra is added only when it is non-empty, and MapSiteActivity then shows
			// a popup without text.
			String address  = companyInfo != null ? companyInfo.address : null; // 取地址
			if(address != null && !address.equals("")){
				intent.putExtra("address", address);
			}
			// Always put, even when null, because MapSiteActivity treats null and empty the same
			// way and falls back.
			intent.putExtra("lat", latitude);
			intent.putExtra("lon", longitude);
			Log.v("MiLaucherActivity1", "lat--"+latitude+"--lon--"+longitude);
			startActivity(intent);
			break;
		case R.id.ll1:
			intent.setClass(MiLaucherActivity1.this, AboutActivity.class);
			startActivity(intent);
			break;
		case R.id.ll2:
			intent.setClass(MiLaucherActivity1.this, YhActivity.class);
			startActivity(intent);
			break;
		case R.id.ll3:
			intent.setClass(MiLaucherActivity1.this, NewsActivity.class);
			startActivity(intent);
			break;
		case R.id.ll4:
			intent.setClass(MiLaucherActivity1.this, ProductActivity.class);
			startActivity(intent);
			break;
		case R.id.ll5:
			intent.setClass(MiLaucherActivity1.this, Picture_three.class);
			startActivity(intent);
			break;
		case R.id.ll6:
			intent.setClass(MiLaucherActivity1.this, MoreActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}
		
	}

}
