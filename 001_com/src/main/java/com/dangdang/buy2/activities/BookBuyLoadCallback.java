/*
 * Applies one page of DiscussListRequest results to WritrBookBuyListActivity. A positive total
 * count hides the empty view and appends the page to the adapter; comparing the adapter's size
 * with the total then decides whether paging stops or pageIndex advances. A total of zero or less
 * shows the empty view instead. It writes the activity's hasMore, pageIndex and footer views
 * directly, so it must run on the UI thread.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.model.WriteBookBuy;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.DiscussListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

/**
 * 查询出收书列表后的处理
 */
public final class BookBuyLoadCallback implements ApiRequest2.RequestCallback {

	/*redirect flag*/
	public static ChangeQuickRedirect patchRedirect;
	
	final WritrBookBuyListActivity activity;// 活动
	final DiscussListRequest dataSource;// 数据源
	
	BookBuyLoadCallback(WritrBookBuyListActivity activity, DiscussListRequest dataSource) {
		this.activity = activity;
		this.dataSource = dataSource;
	}

	@Override
	public final void callBack() {
		if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6982, new Class[0], Void.TYPE).isSupported) {
			return;
		}
		int count = dataSource.getTotalCount();
		if (count > 0) {
			activity.findViewById(R.id.ll_no_data).setVisibility(View.GONE);
			ArrayList<WriteBookBuy> tempList = dataSource.getDiscussList();
			activity.adapter.addAll(tempList);
			// Example: with a total of 25, an adapter holding 25 after adding the last 5 ends
			// paging, while one holding 20 advances pageIndex for the next request.
			if (count == activity.adapter.getCount()) {
				activity.hasMore = false;
		        activity.moreButton.setText("没有更多了~");
		        activity.progressView.setVisibility(View.GONE);
			} else {
				activity.pageIndex ++;
				activity.footerView.setVisibility(View.GONE);
			}
		} else {
			activity.findViewById(R.id.ll_no_data).setVisibility(View.VISIBLE);
		}
	}

}
