package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.messagecenter.request.GoodsInfoClickRequest;
import com.dangdang.buy2.model.MessageCenterModule;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.utils.UrlUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

import java.util.Map;

public final class MessageCenterDetailItemListener implements OnItemClickListener {

	/**
	 * changeQuickRedirect
	 */
	public static ChangeQuickRedirect changeRedirect;
	final MyMessageCenterDetailActivity activity;

	MessageCenterDetailItemListener(MyMessageCenterDetailActivity my_message_center_detail_activity) {
		super();
		this.activity = my_message_center_detail_activity;
	}

	@Override
	public final void onItemClick(View view, int item_type, int position) 
	{
		if (PatchProxy.proxy(new Object[] { view, new Integer(item_type), new Integer(position) }, this,
				changeRedirect, false, 3892, new Class[] { View.class, int.class, int.class },Void.TYPE).isSupported) {
			return;
		}

		MessageCenterModule.Message item = ((MessageCenterModule.Message) activity.adapter.getData().get(position));
		// The flag is cleared and the row redrawn before the jump check, so items without a link
		// also lose their new mark.
		item.is_new = false;
		activity.adapter.notifyItemChanged(position);

		DebugLog.logEventDetailed(activity.mContext, 1889,
				6901, "", "", 0, "floor=" + activity.title);
		
		item = (MessageCenterModule.Message) activity.adapter.getItem(position);
		// Items with no jump link stop here, after the log call but before any request or
		// navigation.
		if(item == null || CommonUtils.isEmptyString(item.jump)) {
			return;
		}

		GoodsInfoClickRequest request = new GoodsInfoClickRequest(activity.mContext, item.msgId);
		// Both the loading and toast flags are set false, and MessageCenterDetailCallback ignores
		// the result.
		request.setShowLoading(false);
		request.setShowToast(false);
		request.asyncJsonRequest(new MessageCenterDetailCallback(this));

		// ntalker 链接需要传入 shop_id
		if (item.jump.startsWith("ntalker://")) {
			Map<String, String> params = UrlUtils.parseParams(item.jump);
			// If an ntalker link has no parsable shop_id param, the tap opens nothing.
			if(params != null && params.get("shop_id") != null) {
				MyMessageCenterDetailActivity.access$10900(activity, params.get("shop_id"));
			}
		} else {
			UrlDispatcher.getInstance().route(activity, item.jump).navigate();
		}

	}
}
