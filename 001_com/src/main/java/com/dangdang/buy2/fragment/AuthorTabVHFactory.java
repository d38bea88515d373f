/*
 * Creates view holders for the author ranking's tab row by inflating item_bang_author_tab into an
 * AuthorTabVH, whatever view type is asked for.
 */
package com.dangdang.buy2.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.R;
import com.dangdang.buy2.viewholder.bookbang.AuthorTabVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 作者榜Tab控件的VH工厂
 */
public final class AuthorTabVHFactory implements VHFactory
{
    public static ChangeQuickRedirect patchRedirect;
    final AuthorBangFragment fragment;

    AuthorTabVHFactory(AuthorBangFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * Inflates against parent with attachToRoot false, so the parent's layout params apply but the
     * view is not added to parent here.
     */
    @Override
    public final DDCommonVH create(Context context, ViewGroup parent, int viewType)
    {
        // A Robust patch that handles this method supplies the view holder, which is returned as
        // is.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, parent, Integer.valueOf(viewType)}, this, patchRedirect, false, 12348, new Class[]{Context.class, ViewGroup.class, int.class}, DDCommonVH.class);
        if (proxyResult.isSupported)
        {
            return (DDCommonVH) proxyResult.result;
        }
        return new AuthorTabVH(context, LayoutInflater.from(context).inflate(R.layout.item_bang_author_tab, parent, false));
    }
}
