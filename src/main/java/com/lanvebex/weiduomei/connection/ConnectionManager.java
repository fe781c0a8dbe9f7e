/*
 * Caches one static XMPP connection and hands it out through a synchronized getter, so concurrent
 * callers do not both connect. A new connection is stored only after connect and anonymous login
 * both succeed.
 */
package com.lanvebex.weiduomei.connection;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.ui.ChatActivity;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;

/**
 * 与客服聊天的XMPP连接：服务器地址是设置 R.string.xmpp_host，匿名登录（程序里没有账号），
 * 连接断开之前一直复用。
 */
public class ConnectionManager {
	/** 服务器的XMPP域名，客服账号是 appUserName@域名（见 scripts/start-ejabberd.sh） */
	private static final String SERVICE_NAME = "localhost";
	private static final int PORT = 5222;
	private static XMPPConnection connection;

	/**
	 * 返回已连接并匿名登录的连接；地址由当前的聊天界面读出。连不上或登录失败抛出 XMPPException。
	 */
	public static synchronized XMPPConnection getConnection() throws XMPPException {
		if (connection == null || !connection.isConnected()) {
			// Requires ChatActivity.instance to be set whenever a new connection has to be made.
			String host = ChatActivity.instance.getString(R.string.xmpp_host);
			XMPPConnection newConnection = new XMPPConnection(new ConnectionConfiguration(host, PORT, SERVICE_NAME));
			newConnection.connect();
			try {
				newConnection.loginAnonymously();
			} catch (XMPPException e) {
				// Closes the connected but unauthenticated socket before rethrowing, so it is not
				// left open.
				newConnection.disconnect();
				throw e;
			}
			connection = newConnection;
		}
		return connection;
	}
}
