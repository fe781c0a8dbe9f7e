/*
 * Pages through the push-message history of this device. initData sets up an XListView with
 * load-more on and refresh off, plus a SimpleNewsAdapter and a CenterMessageClickListener.
 * initListeners requests GETPushMessageHistory.json with the device's ANDROID_ID, the current page
 * and a PushMessageParser, and hands the reply to a CenterMessageCallback. onLoadMore increases
 * page and reissues the same request. onRefresh only stops the list spinners.
 */
package com.lanvebex.weiduomei.ui;

import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.holder.SimpleNewsAdapter;
import com.lanvebex.weiduomei.model.ModuleConfig;
import com.lanvebex.weiduomei.parser.PushMessageParser;
import com.lanvebex.weiduomei.widget.XListView;
import com.lanvebex.weiduomei.widget.XListViewListener;

import java.util.HashMap;

/**
 * 消息中心
 */
public class CenterMessage extends BaseActivity implements View.OnClickListener, XListViewListener {

    private TextView titleCenterText;//标题
    private Button backButton;//返回

    //列表
    SimpleNewsAdapter adapter = null;
    /**
     * One-based page number sent with each request; it is raised on each "load more".
     */
    private int page = 1;//页码

    @Override
    protected void initView() {
        //定义窗口
        setContentView(R.layout.activity_coupon);
    }

    @Override
    protected void initData() {
        //返回
        backButton = (Button) findViewById(R.id.btn_back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        titleCenterText = (TextView) findViewById(R.id.title_center_txt);
        titleCenterText.setText(R.string.push_message_title);

        listView = (XListView) findViewById(R.id.details_listview_show);
        listView.setPullLoadEnable(true); //设置可以加载更多
        listView.setPullRefreshEnable(false); //设置不可以刷新更多
        listView.setXListViewListener(this);
        adapter = new SimpleNewsAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CenterMessageClickListener(this));
    }


    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // Raised before the request, so the first pull sends page=2 and the next sends page=3.
        page += 1;
        initListeners();
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        Log.i("CenterMessage", "刷新最新");
        // Refresh is disabled in initData, so this loads nothing and only resets the list header
        // and footer.
        finishRefresh();
    }

    @Override
    protected void initListeners() {
        //唯一识别
        String deviceId = Settings.Secure.getString(getContentResolver(),Settings.Secure.ANDROID_ID);
        System.out.println(deviceId);
        //模块配置信息
        ModuleConfig moduleConfig = new ModuleConfig();
        moduleConfig.url = getString(R.string.app_host).concat("GETPushMessageHistory.json");//拼装访问的link
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("k", "1");
        params.put("appUserName", getString(R.string.appUserName));
        params.put("DEVICE_ID", deviceId);
        params.put("page", String.valueOf(page));
        moduleConfig.params = params;
        moduleConfig.context = this;
        moduleConfig.parser = new PushMessageParser();
        //加载数据
        loadData(moduleConfig, new CenterMessageCallback(this));
    }

    /**
     * 页面刷新
     */
    protected void finishRefresh() {
        // Ends both the refresh and load-more states together; the time label gets a fixed text.
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime("刚刚");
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
