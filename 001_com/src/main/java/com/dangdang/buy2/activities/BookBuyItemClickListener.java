package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

/**
 * 列表项点击事件
 */
public final class BookBuyItemClickListener implements OnItemClickListener {

	/*redirect flag*/
	public static ChangeQuickRedirect patchRedirect;
	
	final WritrBookBuyListActivity activity;// 活动

	BookBuyItemClickListener(WritrBookBuyListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(View view, int viewType, int position) {
		if (PatchProxy.proxy(new Object[]{view, viewType, position}, this, patchRedirect, false, 6983, new Class[]{View.class, int.class, int.class}, Void.TYPE).isSupported) {
			return;
		}
		// The clicked row's id and name are concatenated into the action string as they are.
		UrlDispatcher.getInstance()
					.resolveAction(activity.mContext,
							"discussprice://tocustid="
									+ activity.adapter.getItem(position).toCustomerId
									+ "&tocustname="
									+ activity.adapter.getItem(position).name)
					.execute();
	}
	
}
