/*
 * Builds the view holder for each row type of the activities list. It inflates a layout into the
 * parent without attaching it and wraps the view in a holder class. Type 0 gives a product row,
 * type 1 an end-of-list row and type 2 a header row. Any other type returns null. A patch hook
 * runs first and may supply the holder itself.
 */
package com.dangdang.buy2.shop.fragment.member;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.R;
import com.dangdang.buy2.shop.viewholder.DDActivitiesProductHeaderVH;
import com.dangdang.buy2.shop.viewholder.DDActivitiesProductVH;
import com.dangdang.buy2.shop.viewholder.DDListNoMoreVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ActivitiesViewHolderFactory implements VHFactory {
    public static ChangeQuickRedirect quickRedirect;
    final DDShopActivitiesMemberFragment fragment;

    ActivitiesViewHolderFactory(DDShopActivitiesMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final DDCommonVH create(Context context, ViewGroup parent, int viewType) {
        // PatchProxy receives the arguments with their types; when it reports isSupported, its
        // result is returned and none of the inflation below runs.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, parent, Integer.valueOf(viewType)}, this, quickRedirect, false, 23362, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (proxy.isSupported) {
            return (DDCommonVH) proxy.result;
        }
        if (viewType == 0) {
            // attachToRoot is false so the parent's layout params apply while the RecyclerView
            // attaches the view itself.
            View itemView = LayoutInflater.from(context).inflate(R.layout.shop_vh_phone_product2_item_layout, parent, false);
            return new DDActivitiesProductVH(context, itemView);
        } else if (viewType == 1) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_list_no_more, parent, false);
            return new DDListNoMoreVH(context, itemView);
        } else if (viewType != 2) {
            return null;
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.shop_vh_activities_header_item_layout, parent, false);
            return new DDActivitiesProductHeaderVH(context, itemView);
        }
    }
}
