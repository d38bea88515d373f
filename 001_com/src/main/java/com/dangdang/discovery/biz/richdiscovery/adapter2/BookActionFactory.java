/*
 * Builds view holders for a two-type list in which the item type depends only on position. The
 * first row gets type 1 and a BookPerchVH inflated from book_perch. Every later row gets type 2
 * and a BookCommentActionVH inflated from book_comment_action.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.base.DefaultVHCallback;
import com.dangdang.discovery.DiscoveryResources.LayoutRes2;
import com.dangdang.discovery.biz.richdiscovery.viewholder.bookcommentaction.BookCommentActionVH;
import com.dangdang.discovery.biz.richdiscovery.viewholder.bookcommentaction.BookPerchVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class BookActionFactory extends DefaultVHCallback implements VHFactory {
    /**
     * Passed to every PatchProxy call here; when the proxy reports the call as supported, its
     * result is returned instead of running the method body.
     */
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public DDCommonVH create(Context mContext, ViewGroup parent, int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{mContext, parent, new Integer(viewType)}, this, patchRedirect, false, 27569, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (proxy.isSupported) {
            return (DDCommonVH) proxy.result;
        }

        // Any type other than 1, including 2 and any unexpected value, falls through to the
        // comment-action holder.
        if (viewType == 1) {
            return new BookPerchVH(mContext, LayoutInflater.from(mContext).inflate(LayoutRes2.book_perch, parent, false));
        }
        return new BookCommentActionVH(mContext, LayoutInflater.from(mContext).inflate(LayoutRes2.book_comment_action, parent, false));
    }

    @Override
    public int getItemType(int position, Object item) {
        // The item is ignored, so position 0 gives 1 and positions 1, 2, 3 and later all give 2.
        if (position == 0) {
            return 1;
        }
        return 2;
    }
}
