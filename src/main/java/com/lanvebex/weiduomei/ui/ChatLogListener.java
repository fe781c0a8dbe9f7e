/*
 * Receives chat messages from the Smack library and only writes the sender and body to the Android
 * log; the activity reference is kept but not read.
 */
package com.lanvebex.weiduomei.ui;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.packet.Message;

import android.util.Log;

class ChatLogListener implements MessageListener {
	final ChatActivity activity;

	ChatLogListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void processMessage(Chat chat, Message message) {
		Log.i("---", message.getFrom() + "说：" + message.getBody());
	}
}
