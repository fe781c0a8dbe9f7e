/*
 * Logs the service account in over XMPP with Smack before each test and records every message with
 * a body that reaches it. Each test opens the chat screen from the More screen, types into the
 * input and taps send. The rows on screen, the shared Registry.items history and the bodies
 * received are then checked against one another. A failed send is forced by dropping the app's
 * connection, shortening Smack's reply timeout and pausing the server process with a signal, then
 * undoing both afterwards.
 */
package com.lanvebex.weiduomei.ui;

import static com.lanvebex.weiduomei.TestSupport.next;
import static com.lanvebex.weiduomei.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.connection.ConnectionManager;
import com.lanvebex.weiduomei.connection.Registry;
import com.lanvebex.weiduomei.model.PropertyBean;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.filter.PacketTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The chat with the customer-service account, against the ejabberd that
 * scripts/start-ejabberd.sh starts; the test logs in as that account and collects what it gets.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

	/**
	 * Separate connection acting as the service account, the receiving end of what the app sends.
	 */
	private XMPPConnection kefu;
	/**
	 * Synchronized because the packet listener adds from the connection's thread while the test
	 * thread reads.
	 */
	private final List<Message> received = Collections.synchronizedList(new ArrayList<Message>());

	@Before
	public void logInAsKefu() throws Exception {
		// Registry.items keeps the chat history beyond a single screen, so it is emptied to keep
		// tests independent.
		Registry.items.clear();
		String password = null;
		// The password is read from the server's start script so it matches whatever the script
		// configured; the last PASSWORD= line wins.
		for (String line : Files.readAllLines(Paths.get("scripts/start-ejabberd.sh"))) {
			if (line.startsWith("PASSWORD=")) {
				password = line.substring("PASSWORD=".length());
			}
		}
		// 5222 is the standard XMPP client port; "localhost" is the service name the accounts
		// belong to.
		kefu = new XMPPConnection(new ConnectionConfiguration("127.0.0.1", 5222, "localhost"));
		kefu.connect();
		kefu.login("kefu", password);
		// Only messages with a body are kept, so chat-state or empty packets do not count as
		// received.
		kefu.addPacketListener(packet -> {
			if (((Message) packet).getBody() != null) {
				received.add((Message) packet);
			}
		}, new PacketTypeFilter(Message.class));
	}

	@After
	public void logOut() {
		kefu.disconnect();
	}

	@Test
	public void sentMessagesShowAsRowsStayInHistoryAndReachKefu() throws Exception {
		ChatActivity chat = openChat();
		send(chat, "你好，请问营业时间？");
		send(chat, "第二条消息");

		// A successful send clears the input.
		assertEquals("", ((EditText) chat.findViewById(R.id.et_sendmessage)).getText().toString());
		assertRows(chat, "你好，请问营业时间？", "第二条消息");
		// One history entry per sent message, in send order.
		assertEquals(2, Registry.items.size());
		assertEquals("第二条消息", ((PropertyBean) Registry.items.get(1)).getContent());
		// A new chat screen shows the history again.
		assertRows(openChat(), "你好，请问营业时间？", "第二条消息");

		waitUntil(() -> received.size() >= 2);
		assertEquals(Arrays.asList("你好，请问营业时间？", "第二条消息"), bodies());
		// Both went over the one anonymous session.
		assertEquals(received.get(0).getFrom(), received.get(1).getFrom());
	}

	@Test
	public void emptyInputSendsNothingAndAddsNoRow() throws Exception {
		ChatActivity chat = openChat();
		send(chat, "");
		// An empty input produces no row and no history entry.
		assertEquals(0, ((ListView) chat.findViewById(R.id.listview)).getCount());
		assertTrue(Registry.items.isEmpty());

		// Messages arrive in order, so an empty one sent before would come first.
		send(chat, "在吗");
		waitUntil(() -> !received.isEmpty());
		// Receiving only the later message proves the empty one was never sent.
		assertEquals(Collections.singletonList("在吗"), bodies());
	}

	@Test
	public void aMessageThatCanNotBeSentIsTakenBack() throws Exception {
		ChatActivity chat = openChat();
		send(chat, "在吗");
		waitUntil(() -> !received.isEmpty());
		// The connection drops and the server stops answering: it can't be reached.
		ConnectionManager.getConnection().disconnect();
		int timeout = SmackConfiguration.getPacketReplyTimeout();
		// Shortened so the reconnect gives up after 300 ms instead of the default wait.
		SmackConfiguration.setPacketReplyTimeout(300);
		// A stopped process accepts no replies, so the reconnect times out rather than being
		// refused.
		signalServer("STOP");
		try {
			send(chat, "第二条消息");
		} finally {
			// In finally so the server resumes and the timeout is restored even if send throws,
			// leaving later tests a working server.
			signalServer("CONT");
			SmackConfiguration.setPacketReplyTimeout(timeout);
		}
		assertEquals(chat.getString(R.string.net_error), ShadowToast.getTextOfLatestToast());
		// The unsent text stays in the input and no row or history entry is added for it.
		assertEquals("第二条消息", ((EditText) chat.findViewById(R.id.et_sendmessage)).getText().toString());
		assertRows(chat, "在吗");
		assertEquals(1, Registry.items.size());
	}

	/** Sends the signal (STOP, CONT) to the ejabberd that scripts/start-ejabberd.sh started. */
	private static void signalServer(String signal) throws Exception {
		// pkill matches against the full command line; exit status 0 means at least one process
		// got the signal.
		assertEquals(0, new ProcessBuilder("pkill", "-" + signal, "-f", "weiduomei@localhost").start().waitFor());
	}

	private static ChatActivity openChat() {
		// A fresh More screen each time, so a second call builds a new chat screen that must
		// reload the history.
		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		more.findViewById(R.id.kefu).performClick();
		return next(more, ChatActivity.class);
	}

	private static void send(ChatActivity chat, String text) {
		((EditText) chat.findViewById(R.id.et_sendmessage)).setText(text);
		chat.findViewById(R.id.btn_send).performClick();
	}

	private List<String> bodies() {
		List<String> bodies = new ArrayList<String>();
		for (Message message : received) {
			bodies.add(message.getBody());
		}
		return bodies;
	}

	/** Each row shows the text by "我" with its send time, within a minute of now. */
	private static void assertRows(ChatActivity chat, String... texts) throws Exception {
		ListView list = (ListView) chat.findViewById(R.id.listview);
		waitUntil(() -> list.getChildCount() == texts.length);
		// Rows show the time to the minute, so parsing it can land up to 59,999 ms before the real
		// send.
		SimpleDateFormat format = new SimpleDateFormat("yy-MM-dd HH:mm");
		for (int i = 0; i < texts.length; i++) {
			TextView time = (TextView) list.getChildAt(i).findViewById(R.id.tv_sendtime);
			TextView name = (TextView) list.getChildAt(i).findViewById(R.id.tv_username);
			TextView content = (TextView) list.getChildAt(i).findViewById(R.id.tv_chatcontent);
			assertEquals(texts[i], content.getText().toString());
			assertEquals("我", name.getText().toString());
			Date sent = format.parse(time.getText().toString());
			// The 120,000 ms tolerance absorbs that truncation plus the time the test itself
			// takes.
			assertTrue(time.getText().toString(), Math.abs(System.currentTimeMillis() - sent.getTime()) < 120000);
		}
	}
}
