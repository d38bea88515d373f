/*
 * ViewHolder for a notification with a picture and an optional action label. onBind fills the
 * title, time, new marker, picture and content from a MessageEntry, then shows the action view
 * only when its text is non-empty. The click listener goes on the whole item, not on the action
 * view.
 */
package com.dangdang.buy2.messagecenter.vh;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.buy2.R;
import com.dangdang.buy2.messagecenter.model.MessageEntry;
import com.dangdang.buy2.widget.EasyTextView;
import com.dangdang.image.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MessageNotificationThreeSevenVH extends DDCommonVH {
	public static ChangeQuickRedirect patchRedirect;

	/** 头部元素 */
	private TextView titleView;
	private TextView dateView;
	private View newView;

	/** 中部内容 */
	private ImageView imageView;
	private TextView contentView;

	/** 底部元素 */
	private EasyTextView actionView;

	public MessageNotificationThreeSevenVH(Context context, View view) {
		super(context, view);
		/**头部设置*/
		titleView = view.findViewById(R.id.message_title);
		dateView = view.findViewById(R.id.message_date);
		newView = view.findViewById(R.id.message_new);

		/**中部设置*/
		imageView = view.findViewById(R.id.message_image);
		contentView = view.findViewById(R.id.message_content);

		/**底部设置*/
		actionView = view.findViewById(R.id.message_action);
	}

	@Override
	public void onBind(int position, Object data) {
		MessageEntry messageEntry = (MessageEntry) data;
		if (PatchProxy.proxy(new Object[]{position, messageEntry}, this, patchRedirect, false, 17035, new Class[]{int.class, MessageEntry.class}, Void.TYPE).isSupported) {
			return;
		}
		titleView.setText(messageEntry.message.title);
		dateView.setText(messageEntry.message.time);
		newView.setVisibility(messageEntry.message.is_new ? View.VISIBLE : View.GONE);

		ImageLoader.getInstance().load(context, messageEntry.message.picUrl, imageView);
		contentView.setText(messageEntry.message.content);

		String button = messageEntry.message.button;
		// An empty or null label makes the action view INVISIBLE, not GONE, so it keeps its space
		// and rows with and without a label keep the same layout. The text is set in either case.
		if (!TextUtils.isEmpty(button))
			actionView.setVisibility(View.VISIBLE);
		else
			actionView.setVisibility(View.INVISIBLE);
		actionView.setContentText((CharSequence) button);


		// This uses the same tag scheme as the text-only notification holder: code 100 as the
		// plain tag and the entry under Integer.MIN_VALUE, both read from the root view by the
		// inherited onClickListener.
		root.setTag(100);
		root.setTag(Integer.MIN_VALUE, messageEntry);
		root.setOnClickListener(onClickListener);
	}
}
