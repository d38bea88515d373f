/*
 * ViewHolder for a text-only notification message. onBind copies the MessageEntry's title, time
 * and content into the views found in the constructor, and it shows the new marker only when
 * is_new is set.
 */
package com.dangdang.buy2.messagecenter.vh;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.messagecenter.model.MessageEntry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MessageNotificationSixVH extends DDCommonVH {
	public static ChangeQuickRedirect patchRedirect;
	/** 头部元素 */
	private TextView titleView;
	private TextView dateView;
	private View newView;
	/** 中部内容 */
	private TextView contentView;

	@Override
	public void onBind(int position, Object data) {
		MessageEntry messageEntry = (MessageEntry) data;
		if (PatchProxy.proxy(new Object[]{position, messageEntry}, this, patchRedirect, false, 17034, new Class[]{int.class, MessageEntry.class}, Void.TYPE).isSupported) {
			return;
		}
		titleView.setText(messageEntry.message.title);
		dateView.setText(messageEntry.message.time);
		// GONE rather than INVISIBLE, so read messages give up the marker's space.
		newView.setVisibility(messageEntry.message.is_new ? View.VISIBLE : View.GONE);
		contentView.setText(messageEntry.message.content);

		// Tag code 100 and the entry under Integer.MIN_VALUE go with the root view to the click
		// listener inherited from DDCommonVH.
		root.setTag(100);
		root.setTag(Integer.MIN_VALUE, messageEntry);
		root.setOnClickListener(onClickListener);
	}

	public MessageNotificationSixVH(Context context, View view) {
		super(context, view);

		/**头部设置*/
		titleView = view.findViewById(R.id.message_title);
		dateView = view.findViewById(R.id.message_date);
		newView = view.findViewById(R.id.message_new);

		/**中部设置*/
		contentView = view.findViewById(R.id.message_content);
	}
}
