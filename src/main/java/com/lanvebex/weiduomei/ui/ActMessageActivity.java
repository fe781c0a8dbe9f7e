/*
 * Displays one push message. initView sets the layout and cancels notification id 0. initData
 * binds the title view and the HTML content view. initListeners fills those views from the "title"
 * and "content" intent extras, so initData must have run before it, or it writes to views that
 * were never found.
 */
package com.lanvebex.weiduomei.ui;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.image.LogUtil;
import com.lanvebex.weiduomei.image.UiUtil;

public class ActMessageActivity extends BaseActivity implements View.OnClickListener {


    private TextView titleCenterText;//标题
    private Button backButton;//返回

    /**
     * 推送消息内容
     */
    public TextView titleView;
    public WebView contentView;


    @Override
    protected void initView() {
        //定义窗口
        setContentView(R.layout.news12_detail_show);
        /** 关闭通知 */
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the notification posted with id 0 is cancelled; notifications with any other id
        // stay.
        manager.cancel(0);
    }

    @Override
    protected void initData() {
        //返回
        backButton = (Button) findViewById(R.id.btn_back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        titleCenterText = (TextView) findViewById(R.id.title_center_txt);
        titleCenterText.setText(R.string.push_message_title);

        //消息标题
        titleView = (TextView) findViewById(R.id.view_title);
        //消息内容
        contentView = (WebView) findViewById(R.id.show_description);
        // A color of 0 is transparent, so the page behind the message body shows through.
        contentView.setBackgroundColor(0); // 设置背景色
    }

    @Override
    protected void initListeners() {
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");
        /* 推送消息标题 */
        LogUtil.log("ActMessageActivity", "process push.title=" + title);
        LogUtil.log("ActMessageActivity", "process content.title=" + content);
        UiUtil.setTextIfNotEmpty(titleView, title);
        // With a null base URL the page loads as about:blank, so relative paths inside the HTML
        // have nothing to resolve against.
        contentView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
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
