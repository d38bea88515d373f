/*
 * Starts a coupon product search when the Enter key goes down in the search box.
 */
package com.dangdang.buy2.activities;

import android.view.KeyEvent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/** 优惠券商品列表 - 搜索框回车键 KeyListener */
public final class CouponSearchKeyListener implements View.OnKeyListener {

    public static ChangeQuickRedirect patchRedirect;

    final CouponProductActivity activity;

    CouponSearchKeyListener(CouponProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v, new Integer(keyCode), event}, this, patchRedirect, false, 2957, new Class[]{View.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            // The redirected implementation's Boolean is unboxed and returned as the consumed
            // flag.
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // The keyword is trimmed and stored before startSearch and
        // loadProducts read it.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Checking ACTION_DOWN means one Enter press, which sends both a down and an up event,
            // runs the search once and not twice.
            activity.keywords = activity.searchInput.getText().toString().trim();
            activity.startSearch();
            activity.loadProducts(false);
        }
        // Returning false leaves the key event unconsumed, so the search box's own handling of it
        // still happens.
        return false;
    }
}
