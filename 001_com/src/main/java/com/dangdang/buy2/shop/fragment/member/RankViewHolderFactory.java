/*
 * Creates view holders for the rank list. Type 0 inflates a rank product row, type 1 inflates an
 * end-of-list row, and any other type returns null. A patch hook is asked first, and its result
 * wins when it reports support. Views are inflated without being attached, because the
 * RecyclerView adds them itself.
 */
package com.dangdang.buy2.shop.fragment.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.viewholder.DDListNoMoreVH;
import com.dangdang.buy2.shop.viewholder.DDRankProductVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class RankViewHolderFactory implements VHFactory {
    public static ChangeQuickRedirect quickRedirect;
    final DDShopRankMemberFragment fragment;

    RankViewHolderFactory(DDShopRankMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final DDCommonVH create(Context context, ViewGroup parent, int viewType) {
        // The argument array and class array must line up with the method signature for the patch
        // proxy to match this call.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, parent, Integer.valueOf(viewType)}, this, quickRedirect, false, 23375, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (proxy.isSupported) {
            return (DDCommonVH) proxy.result;
        }
        if (viewType == 0) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.shop_rank_product_item, parent, false);
            return new DDRankProductVH(context, itemView);
        } else if (viewType != 1) {
            return null;
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_list_no_more, parent, false);
            return new DDListNoMoreVH(context, itemView);
        }
    }
}
