/*
 * Handles the check-all toggle in the price-drop panel. It sets every item's checked flag to the
 * toggle's state, redraws the list, updates the fragment's check-all state and logs a checked or
 * unchecked event. The click is reported to Sensors tracking on every path.
 */
package com.dangdang.buy2.cart.fragment;

import android.widget.CompoundButton;

import com.dangdang.buy2.cart.model.CartItem3;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.Iterator;

/**
 * 购物车全选按钮监听
 */
public final class ReducePriceCheckAllListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 补丁代理使用的重定向对象
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * 所属的父实例对象
     */
    final CartReducePriceFragment patchedOuterThis;

    /**
     * ReducePriceCheckAllListener 构造函数
     *
     * @param fragment 父实例对象
     */
    ReducePriceCheckAllListener(CartReducePriceFragment fragment) {
        patchedOuterThis = fragment;
    }

    /**
     * 已经注册的回调方法，当一个事件发生时将会被调用
     *
     * @param compoundbutton 按钮实例
     * @param flag           是否选中标志
     */
    @Override
    @SensorsDataInstrumented
    public final void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        // The boolean is passed to PatchProxy as a byte, 1 for checked and 0 for unchecked, with
        // Boolean.TYPE as its declared type. If the redirect handled it, only tracking runs.
        if (PatchProxy.proxy(new Object[]{compoundbutton, flag ? (byte) 1 : (byte) 0}, this, quickRedirect, false, 8819, new Class[]{
                CompoundButton.class, Boolean.TYPE
        }, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(compoundbutton);
            return;
        }
        // When the item list is empty, no flag is changed and nothing is redrawn or logged; only
        // the tracking call below runs.
        if (!ListUtils.isEmpty(patchedOuterThis.items)) {
            for (Iterator<CartItem3> iterator = patchedOuterThis.items.iterator(); iterator.hasNext(); ) {
                CartItem3 cartItem3 = iterator.next();
                // Every item gets the same value, so turning the toggle on after some items were
                // unchecked selects all of them.
                cartItem3.checked = flag;
            }

            // The list is redrawn once, after all flags are set, so a single notifyDataSetChanged
            // covers the whole list.
            patchedOuterThis.adapter.notifyDataSetChanged();
            CartReducePriceFragment.updateCheckAll(patchedOuterThis, flag);
            // The status text follows the toggle: true logs the checked status and false logs the
            // unchecked status.
            String s = flag ? "status=勾选" : "status=反勾选";
            AppLogger.logEvent(patchedOuterThis.getContext(), 1023, 8813, "", "", 0, s);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(compoundbutton);
    }
}
