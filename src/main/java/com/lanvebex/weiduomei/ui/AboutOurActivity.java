/*
 * Shows the about page. initData finds the website, version and web-view widgets, wires the back
 * button and sets the title. initListeners asks the QiYeGETAboutZKSD.json endpoint for the
 * content, using an AboutParser and an AboutCallback tied to this activity. The widget fields are
 * package-visible and are not filled by this class itself. The back button is the only click it
 * handles.
 */
package com.lanvebex.weiduomei.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.model.ModuleConfig;
import com.lanvebex.weiduomei.parser.AboutParser;

import java.util.HashMap;

public class AboutOurActivity extends BaseActivity implements View.OnClickListener {


    private TextView titleView;//标题
    private Button backButton;//返回

    WebView webView;
    TextView websiteView;
    TextView versionView;

    @Override
    protected void initView() {
        //定义窗口
        setContentView(R.layout.activity_about);
    }

    @Override
    protected void initData() {
        websiteView = (TextView) findViewById(R.id.tv_wangzhi);
        webView = (WebView) findViewById(R.id.webView);

        versionView = (TextView) findViewById(R.id.tv_banben);

        //返回
        backButton = (Button) findViewById(R.id.btn_back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.title_center_txt);
        titleView.setText(R.string.about);

    }

    @Override
    protected void initListeners() {
        //模块配置信息
        ModuleConfig moduleConfig = new ModuleConfig();
        // Built like the other info requests: host string plus endpoint name, k fixed at 1, and
        // appUserName from resources.
        moduleConfig.url = getString(R.string.app_host).concat("QiYeGETAboutZKSD.json");//拼装访问的link
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("k", "1");
        params.put("appUserName", getString(R.string.appUserName));
        moduleConfig.params = params;
        moduleConfig.context = this;
        moduleConfig.parser = new AboutParser();
        //加载数据
        loadData(moduleConfig,new AboutCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            /** 返回 */
            case R.id.btn_back:
                finish();
                break;
            default:
                break;

        }
    }


}
