/*
 * Lists the branches page by page. initData sets up an XListView with pull-up loading on and
 * pull-down refresh off, backed by a BranchAdapter and a BranchItemClickListener. initListeners
 * requests the current page from GETBranch.json with a BranchListParser and a BranchCallback. Each
 * load-more raises page and calls initListeners again, so the request carries the new page number.
 * finishRefresh stops both the header and footer spinners of the list.
 */
package com.lanvebex.weiduomei.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.holder.BranchAdapter;
import com.lanvebex.weiduomei.model.ModuleConfig;
import com.lanvebex.weiduomei.parser.BranchListParser;
import com.lanvebex.weiduomei.widget.XListView;
import com.lanvebex.weiduomei.widget.XListViewListener;

import java.util.HashMap;

public class BranchActivity extends BaseActivity implements View.OnClickListener, XListViewListener {


    private TextView titleView;//标题
    private Button backButton;//返回


    //列表
    BranchAdapter adapter = null;
    /**
     * One-based counter. The first request sends page=1 and each load-more adds one first, so the
     * third pull sends page=4.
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

        titleView = (TextView) findViewById(R.id.title_center_txt);
        titleView.setText(R.string.branch_title);

        listView = (XListView) findViewById(R.id.details_listview_show);
        listView.setPullLoadEnable(true); //设置可以加载更多
        listView.setPullRefreshEnable(false); //设置不可以刷新更多
        listView.setXListViewListener(this);
        adapter = new BranchAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new BranchItemClickListener(this));
    }


    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // The counter is raised before the request is built, so initListeners sends the new value.
        page += 1;
        initListeners();
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        Log.i("BranchActivity", "刷新最新");
        // Pull-to-refresh is turned off in initData, so this only resets the list state and loads
        // nothing.
        finishRefresh();
    }

    @Override
    protected void initListeners() {
        //模块配置信息
        ModuleConfig moduleConfig = new ModuleConfig();
        moduleConfig.url = getString(R.string.app_host).concat("GETBranch.json");//拼装访问的link
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("k", "1");
        params.put("appUserName", getString(R.string.appUserName));
        // Sent as text, e.g. "2" after one load-more.
        params.put("page", String.valueOf(page));
        moduleConfig.params = params;
        moduleConfig.context = this;
        moduleConfig.parser = new BranchListParser();
        //加载数据
        loadData(moduleConfig, new BranchCallback(this));
    }

    /**
     * 页面刷新
     */
    protected void finishRefresh() {
        // Stops both the refresh header and the load-more footer, so one call ends either kind of
        // pull. The refresh-time label gets a fixed text rather than a clock value.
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
