/*
 * Runs the customer-service chat screen. loadHistory copies the shared Registry.items list into
 * the local messages list and shows it through a MessageAdapter scrolled to the last row.
 * sendMessage adds the typed text to both lists, refreshes the list and sends the text over the
 * XMPP connection from ConnectionManager. If sending fails, the item is removed from both lists
 * again and the input text is restored. The static instance field points at the live screen from
 * onCreate until onDestroy.
 */
package com.lanvebex.weiduomei.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.connection.ConnectionManager;
import com.lanvebex.weiduomei.connection.Registry;
import com.lanvebex.weiduomei.holder.MessageAdapter;
import com.lanvebex.weiduomei.model.PropertyBean;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.packet.Message;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/*
 * 
 *	与客服的聊天内容
 */
public class ChatActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static handle to the open chat screen, set in onCreate and cleared when it is destroyed.
     */
    public static ChatActivity instance = null;

    private TextView titleView;//标题
    private Button backButton;//返回

    // 消息
    private ListView messageListView;
    private Button sendButton;
    private EditText inputView;
    private MessageAdapter adapter;

    // 消息
    private List messages = new ArrayList();

    /**
     * SimpleDateFormat is not thread-safe; here it is only used from the click handler on the UI
     * thread.
     */
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yy-MM-dd HH:mm");


    @Override
    protected void initView() {
        //定义窗口
        setContentView(R.layout.appkefu_wx_chat);

        /** 隐藏软键盘  */
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

    }

    @Override
    protected void initData() {
        //消息列表
        messageListView = (ListView) findViewById(R.id.listview);

        //返回
        backButton = (Button) findViewById(R.id.btn_back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        titleView = (TextView) findViewById(R.id.title_center_txt);
        titleView.setText(R.string.appkefu_title);

        inputView = (EditText) findViewById(R.id.et_sendmessage);
        sendButton = (Button) findViewById(R.id.btn_send);
        sendButton.setOnClickListener(this);
    }

    @Override
    protected void initListeners() {
        loadHistory();
    }

    /**
     * 初始增加聊天记录
     */
    public void loadHistory() {
        // Registry.items is a static list, so it lives as long as the class does, and a chat
        // screen opened later shows the earlier rows again.
        ArrayList items = Registry.items;
        // With an empty registry the loop is skipped and the adapter starts with no rows.
        if (items.size() > 0) {
            for (Iterator iter = items.iterator(); iter.hasNext(); ) {
                PropertyBean item = (PropertyBean) iter.next();
                try {
                    messages.add(item);
                } catch (Exception e) {
                    Log.e("ChatActivity", "初始增加聊天记录异常", e);
                }
            }

        }

        // The adapter is created only here. sendMessage calls notifyDataSetChanged on it, so
        // loadHistory must run before any send.
        adapter = new MessageAdapter(this, messages);
        messageListView.setAdapter(adapter);
        // Moves the list to the last row, the newest message.
        messageListView.setSelection(messageListView.getCount() - 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            /** 发送 */
            case R.id.btn_send:
                sendMessage();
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
     * 发送聊天消息
     */
    private void sendMessage() {
        String messageText = inputView.getText().toString();
        // Empty input is ignored, but text of only spaces has length above zero and is sent.
        if (messageText.length() > 0) {
            PropertyBean chatItem = new PropertyBean();

            // The date field holds the send time, like "24-05-01 14:30", and setUserName("我") marks
            // the row as sent by this user.
            chatItem.setDate(dateFormat.format(new Date())); // 聊天的值是时间
            chatItem.setIncoming(false);
            chatItem.setUserName("我"); // 聊天的用户名 ，我，不是用户就是客服
            chatItem.setContent(messageText); // 聊天内容
            // Stored in the shared registry as well as the local list, so a later loadHistory
            // shows it too.
            Registry.items.add(chatItem);
            messages.add(chatItem);

            adapter.notifyDataSetChanged(); // 通知数据改变
            inputView.setText("");// edittext 清空
            // 定位到ListView底部
            messageListView.setSelection(messageListView.getCount() - 1);

            try {
                // A new chat is created for each send, to the customer-service account on the
                // server of the xmpp_host setting; an XMPP failure takes back the message already
                // shown locally.
                Chat chat = ConnectionManager.getConnection().getChatManager().createChat(getString(R.string.appUserName) + "@" + ConnectionManager.getConnection().getServiceName(), new ChatLogListener(this));
                Message msg = new Message();
                msg.setBody(messageText);
                chat.sendMessage(msg);
            } catch (XMPPException e) {
                e.printStackTrace();
                // The message was not delivered: it leaves the history and goes back to the input.
                Registry.items.remove(chatItem);
                messages.remove(chatItem);
                adapter.notifyDataSetChanged();
                inputView.setText(messageText);
                showToastById(R.string.net_error);
            }
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate. onDestroy clears it only while it still points at this screen,
        // so a newer chat screen keeps its handle.
        instance = this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

}
