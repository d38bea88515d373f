/*
 * Opens a price discussion with the customer behind a tapped list row by building a route string
 * and handing it to UrlDispatcher.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class WriteBookBuyItemClickListener implements OnItemClickListener {

    final WritrBookBuyListActivity activity;

    WriteBookBuyItemClickListener(WritrBookBuyListActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onItemClick(View view, int viewType, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(viewType), new Integer(position)}, this, patchRedirect, false, 5916, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        UrlDispatcher.getInstance().route(activity.mContext, "discussprice://tocustid=" + activity.adapter.getItem(position).toCustomerId + "&tocustname=" + activity.adapter.getItem(position).name).dispatch();
    }


    public static ChangeQuickRedirect patchRedirect;
}
