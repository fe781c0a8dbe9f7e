/*
 * Adapts a caller-owned list of PropertyBean messages to chat rows. The list is kept by reference,
 * not copied, so getCount and getView read the caller's current contents. getView picks the left
 * or right layout from the same incoming flag that getItemViewType reports, caches the time, name
 * and content views in a MessageViewHolder, and refills them on every bind.
 */
package com.lanvebex.weiduomei.holder;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanvebex.weiduomei.R;
import com.lanvebex.weiduomei.model.PropertyBean;

import java.util.List;

/**
 * Chat list whose rows use a left or right layout depending on each item's incoming flag.
 */
public class MessageAdapter extends BaseAdapter {
	private List messages;
	private LayoutInflater inflater;
	private static final String TAG = MessageAdapter.class.getSimpleName();

	public MessageAdapter(Context context, List messages) {
		this.messages = messages;
		inflater = LayoutInflater.from(context);
	}

	public int getCount() {
		return messages.size();
	}

	public Object getItem(int position) {
		return messages.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Incoming items are type 0 (left layout) and the rest are type 1. This must agree with
	 * getViewTypeCount so that recycled rows always come from the matching layout.
	 */
	@Override
	public int getItemViewType(int position) {
		return ((PropertyBean) messages.get(position)).isIncoming() ? 0 : 1;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Log.v(TAG, "getView.." + position);
		PropertyBean msg = (PropertyBean) messages.get(position);
		// True selects the left layout for a new row; a recycled row already matches, because the
		// list recycles rows only within the same view type.
		boolean left = msg.isIncoming();
		MessageViewHolder holder = null;
		if (convertView == null) {
			Log.v(TAG, "convertView null " + left);
			if (left) {
				convertView = inflater.inflate(R.layout.chatting_item_msg_text_left, null);
			} else {
				convertView = inflater.inflate(R.layout.chatting_item_msg_text_right, null);
			}
			holder = new MessageViewHolder();
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_sendtime);
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_username);
			holder.contentView = (TextView) convertView.findViewById(R.id.tv_chatcontent);
			holder.isLeft = left;
			convertView.setTag(holder);
		} else {
			Log.v(TAG, "convertView not null " + left);
			holder = (MessageViewHolder) convertView.getTag();
		}
		// All three fields are set on every bind, so a recycled row shows only the current
		// message.
		holder.timeView.setText(msg.getDate());
		holder.nameView.setText(msg.getUserName());
		holder.contentView.setText(msg.getContent());
		return convertView;
	}
}
