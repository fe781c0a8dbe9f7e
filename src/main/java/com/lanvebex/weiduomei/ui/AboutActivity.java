/*
 * Shows the company profile screen. initData binds the header, the contact text views, the
 * description web view and the image view. initListeners asks the QiYeGETInformation.json endpoint
 * for the company record, using a CompanyParser and an AboutDataCallback bound to this activity.
 * onClick reads the companyInfo, latitude and longitude fields and turns taps into a dial screen
 * for the company phone or a MapSiteActivity launch. initData has to run before any tap can reach
 * onClick, since it is the only place the click listeners are attached.
 */
package com.lanvebex.weiduomei.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.image.ImageCallback;
import com.lanvebex.weiduomei.model.CompanyInfo;
import com.lanvebex.weiduomei.model.ModuleConfig;
import com.lanvebex.weiduomei.parser.CompanyParser;

import java.util.HashMap;

public class AboutActivity extends BaseActivity implements View.OnClickListener {


    private TextView titleView;//标题
    private Button backButton;//返回
    private Button callPhoneButton;//打电话
    /**
     * 地图
     */
    private View siteLocationView;

    /**
     * 公司图片加载完成后的回调
     */
    ImageCallback companyImageCallback = new AboutImageCallback(this);
    /**
     * Company record read by onClick. While it is null, the call button does nothing and the map
     * screen opens with no address extra.
     */
    CompanyInfo companyInfo;

    TextView nameView, addressView, emailView, phoneView, faxView, postCodeView;
    ImageView companyImageView;
    WebView descriptionView;


    /**
     * Coordinates sent as the "lat" and "lon" extras to MapSiteActivity; they are put even when
     * null.
     */
    String latitude;
    String longitude;

    @Override
    protected void initView() {
        //定义窗口
        setContentView(R.layout.activity_company_infors);
    }

    @Override
    protected void initData() {
        //返回
        backButton = (Button) findViewById(R.id.btn_back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.title_center_txt);
        titleView.setText(R.string.company_information);

        nameView = (TextView) findViewById(R.id.company_name);
        addressView = (TextView) findViewById(R.id.company_address);
        emailView = (TextView) findViewById(R.id.company_email);
        phoneView = (TextView) findViewById(R.id.company_phone);
        faxView = (TextView) findViewById(R.id.company_fox);
        postCodeView = (TextView) findViewById(R.id.company_postCode);

        descriptionView = (WebView) findViewById(R.id.company_despretion);
        companyImageView = (ImageView) findViewById(R.id.company_imageView);

        // A color value of 0 is fully transparent, so the layout behind the description shows
        // through the web view.
        descriptionView.setBackgroundColor(0); // 设置背景色

        callPhoneButton = (Button) findViewById(R.id.call_phone);
        callPhoneButton.setOnClickListener(this);

        /**
         * ------------------------------------------地图
         * ---------------------------------------------
         */
        siteLocationView = findViewById(R.id.site_location);
        siteLocationView.setOnClickListener(this);
    }

    @Override
    protected void initListeners() {
        //模块配置信息
        ModuleConfig moduleConfig = new ModuleConfig();
        moduleConfig.url = getString(R.string.app_host).concat("QiYeGETInformation.json");//拼装访问的link
        HashMap<String, String> params = new HashMap<String, String>();
        // k is fixed at 1 and appUserName comes from a string resource, so every request from this
        // screen carries the same two parameters.
        params.put("k", "1");
        params.put("appUserName", getString(R.string.appUserName));
        moduleConfig.params = params;
        moduleConfig.context = this;
        moduleConfig.parser = new CompanyParser();
        //加载数据
        loadData(moduleConfig, new AboutDataCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            /** 返回 */
            case R.id.btn_back:
                finish();
                break;
            /** 打电话 */
            case R.id.call_phone:
                // ACTION_DIAL only opens the dialer with the number filled in and needs no call
                // permission. A missing record or an empty phone makes the tap do nothing.
                if (companyInfo != null && !TextUtils.isEmpty(companyInfo.phone)) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + companyInfo.phone));
                    startActivity(intent);
                }
                break;

            /**
             * ------------------------------------------地图
             * ---------------------------------------------
             */
            case R.id.site_location:
                Intent mapIntent = new Intent();
                mapIntent.setClass(this, MapSiteActivity.class);
                // The address extra is left out when there is no record or the address is empty,
                // while lat and lon are always put.
                String address = companyInfo != null ? companyInfo.address : null;
                if (address != null && !address.equals("")) {
                    mapIntent.putExtra("address", address);
                }
                mapIntent.putExtra("lat", latitude);
                mapIntent.putExtra("lon", longitude);
                Log.v("AboutActivity", "lat--" + latitude + "--lon--" + longitude);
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
