/*
 * Handles a click on a message row. It marks the row as read by setting is_new to false and number
 * to 0, redraws it, and logs the click with the message title. It then opens
 * MyMessageCenterDetailActivity with title and key when jump is empty, or otherwise dispatches
 * jump as a URL unless it is "-1".
 */
package com.dangdang.buy2.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.activities.MyMessageCenterDetailActivity;
import com.dangdang.buy2.model.MessageCenterModule;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class MyMessageCenterItemClickListener implements OnItemClickListener
{
	final MyMessageCenterNewFragment fragment;

	MyMessageCenterItemClickListener(MyMessageCenterNewFragment fragment)
	{
		this.fragment = fragment;
	}

	public static ChangeQuickRedirect changeQuickRedirect;

	@Override
	public final void onItemClick(View view, int itemViewType, int position)
	{
		if (PatchProxy.proxy(new Object[]{view, new Integer(itemViewType), new Integer(position)}, this, changeQuickRedirect, false, 13051, new Class[] { View.class, int.class, int.class }, Void.TYPE).isSupported)
			return;
		// Negative positions are dropped here, before getData().get would be called with them.
		if (position < 0)
			return;
		((MessageCenterModule.Message)this.fragment.adapter.getData().get(position)).is_new = false;
		((MessageCenterModule.Message)this.fragment.adapter.getData().get(position)).number = 0;
		// The read state is written into the data item first, so the rebound row reflects is_new
		// false and number 0.
		this.fragment.adapter.notifyItemChanged(position);
		MessageCenterModule.Message message = (MessageCenterModule.Message)this.fragment.adapter.getItem(position);
		// Messages with template_id 5 log a fixed floor label instead of their title; all others
		// log "floor=" followed by the title.
		AppLogger.logEvent(((MyMessageCenterNewFragment) fragment).mContext, 1888, 6900, "", "", 0, message.template_id == 5 ? "floor=优惠促销" : "floor=" + message.title);
		// TextUtils.isEmpty treats null and "" alike, so both open the detail screen with title
		// and key as extras.
		if (TextUtils.isEmpty(message.jump))
		{
			Intent intent = new Intent(fragment.getContext(), MyMessageCenterDetailActivity.class);
			intent.putExtra("title", message.title);
			intent.putExtra("type", message.key);
			fragment.startActivity(intent);
		}
		else
		{
			// A jump of "-1" opens nothing, but the row has still been marked read and logged
			// above.
			if (message.jump.equals("-1"))
				return;
			UrlDispatcher.getInstance().resolveAction(fragment.getContext(), message.jump).start();
		}
	}
}
