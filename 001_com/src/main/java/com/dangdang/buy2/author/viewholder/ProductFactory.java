/*
 * Item-holder factory that inflates item_author_book and wraps the view in an AuthorProductVH.
 * Every viewType gets the same holder type. If a Robust patch handles create, the holder it
 * returns is used instead. The AuthorProductsVH passed in is kept in a final field.
 */
package com.dangdang.buy2.author.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ProductFactory implements VHFactory {

    final AuthorProductsVH holder;

    ProductFactory(AuthorProductsVH holder) {
        this.holder = holder;
    }

    public static ChangeQuickRedirect quickRedirect;
    @Override
    public final DDCommonVH create(Context context, ViewGroup parent, int viewType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, parent, viewType}, this, quickRedirect, false, 8092, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        // With false as the last inflate argument, the view gets the parent's layout params but is
        // left for the RecyclerView to attach.
        return proxy.isSupported ? (DDCommonVH) proxy.result : new AuthorProductVH(context, LayoutInflater.from(context).inflate(R.layout.item_author_book, parent, false));
    }
}
