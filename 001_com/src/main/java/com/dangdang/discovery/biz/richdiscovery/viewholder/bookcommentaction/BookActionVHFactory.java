/*
 * Builds the view holder for each book-action row by inflating its row layout and wrapping the
 * view in a BookActionVH. The owning enter holder is stored at construction.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.bookcommentaction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.discovery.DiscoveryResources;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class BookActionVHFactory implements VHFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookCommentActionEnterVH viewHolder;

    BookActionVHFactory(BookCommentActionEnterVH viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public final DDCommonVH create(Context context, ViewGroup parent, int i) {
        // If the proxy supports the call, its result is returned as the holder and no layout is
        // inflated.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, parent, i}, this, changeQuickRedirect, false, 28337, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (proxyResult.isSupported) {
            return (DDCommonVH) proxyResult.result;
        }
        // Passing false for attachToRoot uses the parent only for layout params, so the list can
        // attach the view itself.
        return new BookActionVH(context, LayoutInflater.from(context).inflate(DiscoveryResources.LayoutRes.row_book_action_layout, parent, false));
    }
}
