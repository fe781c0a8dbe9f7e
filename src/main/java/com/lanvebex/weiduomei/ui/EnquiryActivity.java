/*
 * Collects a reservation request; nothing is fetched from the network when the screen opens.
 * initData binds the name, phone, email, date and description inputs and the submit button. A tap
 * on submit runs doSubmit, which checks the required fields in order. Once they are all filled,
 * doSubmit calls submitReservation, which shows progress and posts every field to
 * PostReservation.json with a PostResultParser and an EnquiryCallback.
 */
package com.lanvebex.weiduomei.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.image.LogUtil;
import com.lanvebex.weiduomei.model.ModuleConfig;
import com.lanvebex.weiduomei.parser.PostResultParser;

import java.util.HashMap;

public class EnquiryActivity extends BaseActivity implements View.OnClickListener {


    private TextView titleView;//标题
    private Button backButton;//返回

    /**
     * 预约
     */

    private Button submitButton;
    //姓名
    private EditText nameInput;
    //电话
    private EditText phoneInput;
    //电子邮件
    private EditText emailInput;
    //预约时间
    private EditText appointmentDateInput;
    //简短的描述
    private EditText descriptionInput;


    @Override
    protected void initView() {
        //定义窗口
        setContentView(R.layout.activity_enquiry);
    }

    @Override
    protected void initData() {
        //返回
        backButton = (Button) findViewById(R.id.btn_back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.title_center_txt);
        titleView.setText(R.string.enquiry_title);

        submitButton = (Button) findViewById(R.id.enquiry_mysumbit);
        submitButton.setOnClickListener(this);
        nameInput = (EditText) findViewById(R.id.enquiry_show_title);
        phoneInput = (EditText) findViewById(R.id.enquiry_phone_title);
        emailInput = (EditText) findViewById(R.id.enquiry_email_title);

        appointmentDateInput = (EditText) findViewById(R.id.enquiry_appointment_date_show);
        descriptionInput = (EditText) findViewById(R.id.enquiry_short_description_show);


    }

    @Override
    protected void initListeners() {
        //初始化数据；预约不需要从网上获取数据的
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.enquiry_mysumbit:
                doSubmit();
                break;

            /** 返回 */
            case R.id.btn_back:
                finish();
                break;
            default:
                break;

        }
    }

    /**
     * 提交
     */
    private void doSubmit() {
        //验证输入
        LogUtil.log("EnquiryActivity", "doSubmit title=" + nameInput.getText().toString());

        // Checks run in the order name, phone, email, date and stop at the first empty field, so
        // only one toast appears. For example, an empty phone and an empty email give only the
        // phone message. The description is never checked, so it is optional.
        if (TextUtils.isEmpty(nameInput.getText().toString())) {
            showToastById(R.string.no_title);
            return;
        } else if (TextUtils.isEmpty(phoneInput.getText().toString())) {
            showToastById(R.string.no_phone);
            return;
        } else if (TextUtils.isEmpty(emailInput.getText().toString())) {
            showToastById(R.string.no_email);
            return;
        } else if (TextUtils.isEmpty(appointmentDateInput.getText().toString())) {
            showToastById(R.string.no_appointment_date);
            return;
        }

        submitReservation();
    }

    /**
     * 提交预约
     */
    private void submitReservation() {
        showProgress();
        ModuleConfig moduleConfig = new ModuleConfig();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("appUserName", getString(R.string.appUserName));
        params.put("k", "1");
        // Values are sent untrimmed. TextUtils.isEmpty only rejects empty text, so a name made
        // only of spaces passes the checks above.
        params.put("name", nameInput.getText().toString());//姓名
        params.put("telphone", phoneInput.getText().toString());//电话
        params.put("email", emailInput.getText().toString());//邮箱
        params.put("yytime", appointmentDateInput.getText().toString());//预约时间
        params.put("description", descriptionInput.getText().toString());//描述
        moduleConfig.params = params;
        // The endpoint name is appended with no separator, so the host string must already end
        // where the file name belongs.
        moduleConfig.url = getString(R.string.app_host).concat("PostReservation.json");
        moduleConfig.context = this;
        moduleConfig.parser = new PostResultParser();
        //加载数据
        loadData(moduleConfig, new EnquiryCallback(this));

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
