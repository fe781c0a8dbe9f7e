/*
 * Shows one branch. initData binds the image, name, phone, address and HTML description views and
 * wires the back button and the map area. initListeners asks GETBranchDetail.json for the branch
 * whose id arrives in the "contentid" intent extra, using a BranchDetailsParser and a
 * BranchDetailCallback. A tap on the map area opens MapSiteActivity with the address read back
 * from addressView, plus the latitude and longitude fields. The map therefore gets whatever text
 * the address view holds at the moment of the tap.
 */
package com.lanvebex.weiduomei.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.image.LogUtil;
import com.lanvebex.weiduomei.model.ModuleConfig;
import com.lanvebex.weiduomei.parser.BranchDetailsParser;

import java.util.HashMap;

public class BranchDetailActivity extends BaseActivity implements View.OnClickListener {


    private Button backButton;//返回
    private TextView titleCenterText;

    /**
     * 分店详情的内容
     */
    public ImageView imageView;
    public TextView titleView;
    public TextView phoneView;
    public TextView addressView;
    public WebView descriptionView;

	/*
     * 地图
	 */
    String latitude;
    String longitude;
    private View siteView;

    @Override
    protected void initView() {
        //定义窗口
        setContentView(R.layout.branches_detail_show);
    }

    @Override
    protected void initData() {
        //返回
        backButton = (Button) findViewById(R.id.btn_back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        titleCenterText = (TextView) findViewById(R.id.title_center_txt);
        titleCenterText.setText(R.string.branch_title);

        imageView = (ImageView) findViewById(R.id.branchse_description_image);
        titleView = (TextView) findViewById(R.id.branchse_description_title);
        phoneView = (TextView) findViewById(R.id.branchse_phone);
        addressView = (TextView) findViewById(R.id.branchse_address);
        descriptionView = (WebView) findViewById(R.id.branchse_description);
        // A color of 0 is transparent, so the layout behind shows through the description.
        descriptionView.setBackgroundColor(0); // 设置背景色

        /*
         * *****************************************地图***********************
		 */
        siteView = findViewById(R.id.site);
        siteView.setOnClickListener(this);
    }

    @Override
    protected void initListeners() {
        /** 内容id */
        String contentid = getIntent().getStringExtra("contentid");
        LogUtil.log("BranchDetailActivity", "contentid.......=" + contentid);
        //模块配置信息
        ModuleConfig moduleConfig = new ModuleConfig();
        moduleConfig.url = getString(R.string.app_host).concat("GETBranchDetail.json");//拼装访问的link
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("k", "1");
        params.put("appUserName", getString(R.string.appUserName));
        params.put("id", contentid);
        moduleConfig.params = params;
        moduleConfig.context = this;
        moduleConfig.parser = new BranchDetailsParser();
        //加载数据
        loadData(moduleConfig, new BranchDetailCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            /** 返回 */
            case R.id.btn_back:
                finish();
                break;
            case R.id.site:
                Intent mapIntent = new Intent();
                mapIntent.setClass(this, MapSiteActivity.class);
                // Takes the map address from the shown address, without its "地址：" prefix.
                String address = addressView.getText().toString();// 去掉前三个字符
                if (address != null && !address.equals("")) {
                    // Only non-empty text is cut. An empty address view sends an empty string as
                    // the address extra.
                    address = address.substring(3);
                }
                // Unlike the company screen, the address extra is always put here, even when it is
                // empty.
                mapIntent.putExtra("address", address);
                mapIntent.putExtra("lat", latitude);
                mapIntent.putExtra("lon", longitude);
                startActivity(mapIntent);
                break;
            default:
                break;

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
