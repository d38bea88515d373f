/*
 * Factory that a common adapter calls to build book item holders: create inflates the
 * item_mix_book layout and wraps it in a MixPageBookVH, whatever view type is asked for.
 */
package com.dangdang.business.mixpage.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dangdang.business.R;
import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class BookViewHolderFactory implements VHFactory {

    final MixPageBookListVH bookList;

    @Override
    public final DDCommonVH create(Context context, ViewGroup root, int type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, root, Integer.valueOf(type)}, this, redirect, false, 1817, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        // An installed patch supplies the holder instead. Otherwise attachToRoot is false, which
        // leaves adding the view to the caller, while root still gives the inflated view layout
        // params matching the parent type.
        return result.isSupported ? (DDCommonVH) result.result : new MixPageBookVH(context, LayoutInflater.from(context).inflate(R.layout.item_mix_book, root, false));

    }

    public static ChangeQuickRedirect redirect;

    BookViewHolderFactory(MixPageBookListVH bookListVH) {
        this.bookList = bookListVH;
    }
}
