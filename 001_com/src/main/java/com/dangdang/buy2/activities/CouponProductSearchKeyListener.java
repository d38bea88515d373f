/*
 * Key listener for the coupon product search box that runs a search when Enter is pressed. It
 * stores the trimmed input as the activity's keywords, starts the search, reloads products, and
 * logs the keyword if one was typed.
 */
package com.dangdang.buy2.activities;

import android.view.KeyEvent;
import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CouponProductSearchKeyListener implements View.OnKeyListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponProductActivity activity;

    CouponProductSearchKeyListener(CouponProductActivity activity) {
        this.activity = activity;
    }


    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {

        ChangeQuickRedirect patch = changeQuickRedirect;
        Object[] objects = new Object[3];
        objects[0] = v;
        objects[1] = keyCode;
        objects[2] = event;

        PatchProxyResult result = PatchProxy.proxy(objects, this, patch, false, 4089, new Class[]{View.class, int.class, KeyEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            // A patch that handles the key supplies the return value itself.
            return (Boolean) result.result;
        }
        // Only Enter's ACTION_DOWN triggers the search, so one press, which also sends an
        // ACTION_UP, searches only once.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            activity.keywords = activity.searchInput.getText().toString().trim();
            activity.startSearch();
            activity.loadProducts(false);
            // Input made only of spaces trims to empty, so the search still runs but no keyword
            // event is logged.
            if (!StringUtils.isEmpty(activity.keywords)) {
                AppLogger.logEvent(activity.mContext, activity.getPageID(), 4310, "keyword=" + activity.keywords);
            }
        }
        // Returns false for every key, so the event is never consumed and other handlers still
        // receive it.
        return false;
    }
}
