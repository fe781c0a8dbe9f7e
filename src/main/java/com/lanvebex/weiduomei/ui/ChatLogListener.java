package com.lanvebex.weiduomei.ui;

import a.a.a.b_2;
import a.a.a.c.a_2;

import android.util.Log;

class ChatLogListener implements a.a.a.l {
	final ChatActivity activity;

	ChatLogListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void a(b_2 chat, a_2 message) {
		// Only logs the sender and the body of each message.
		Log.i("---", message.d() + "说：" + message.b());
	}
}
