/*
 * Connects the pull-to-refresh frame to CouponPoolListFragment. The library's default check
 * decides whether a pull may start, and once a refresh begins the fragment's requestCoupons(false)
 * is called.
 */
package com.dangdang.buy2.coupon.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

public final class CouponPoolListRefreshHandler implements PtrHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponPoolListFragment fragment;

    CouponPoolListRefreshHandler(CouponPoolListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        PatchProxyResult result2 = PatchProxy.proxy(new Object[]{frame, content, header}, this, changeQuickRedirect, false, 10123, new Class[]{PtrFrameLayout.class, View.class, View.class}, Boolean.TYPE);
        // A patch's result replaces the default check.
        if (result2.isSupported) {
            return (Boolean) result2.result;
        }
        // The default check allows a pull only when the content cannot scroll further up, so a
        // list that is scrolled down scrolls back instead of refreshing.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        if (!PatchProxy.proxy(new Object[]{frame}, this, changeQuickRedirect, false, 10124, new Class[]{PtrFrameLayout.class}, Void.TYPE).isSupported) {
            // The refresh indicator stays until refreshComplete is called on the fragment's
            // refreshLayout, which CouponListCallback does when a list request returns.
            this.fragment.requestCoupons(false);
        }
    }
}
