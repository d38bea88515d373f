/*
 * Opens the link behind a tapped row of the want-read detail list. The position is checked against
 * the adapter's data, the row's RichTextInfo is read, and its kind string is routed through
 * UrlDispatcher with request code 2110.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.biz.richdiscovery.model.RichTextInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.byteam.superadapter.OnItemClickListener;

public final class ItemClickListener implements OnItemClickListener {

    public static ChangeQuickRedirect redirectHolder;
    final RichWantReadDetailActivity activity;

    ItemClickListener(RichWantReadDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(View view, int viewType, int pos) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(viewType), new Integer(pos)}, this, redirectHolder, false, 27357, new Class[]{View.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Keeps get() within 0..size-1: with 5 items, pos 5 or -1 is dropped here.
        if (pos < 0 || pos >= this.activity.adapter.h_().size()) {
            return;
        }
        RichTextInfo textInfo = (RichTextInfo) this.activity.adapter.h_().get(pos);
        // Rows with no item or an empty kind have no route, so they are ignored; kind itself is
        // used as the route URL.
        if (textInfo == null || CommonUtils.isEmptyString(textInfo.kind)) {
            return;
        }
        UrlDispatcher.getInstance().route(this.activity.mContext, textInfo.kind).setRequestCode(2110).start();
    }
}
