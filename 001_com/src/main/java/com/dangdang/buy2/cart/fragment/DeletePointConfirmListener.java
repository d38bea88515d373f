/*
 * Dialog button handler that confirms a point deletion. Each click asks the points fragment to
 * delete the one CartItem3 captured at construction, and the click is reported to Sensors tracking
 * on both the redirected and the normal path.
 */
package com.dangdang.buy2.cart.fragment;

import android.content.DialogInterface;

import com.dangdang.buy2.cart.model.CartItem3;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 删除积分确认监听器
 */
public final class DeletePointConfirmListener implements DialogInterface.OnClickListener {
    /**
     * 补丁代理使用的重定向对象
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * 所属的父实例
     */
    final CartPointFragment patchedOuterThis;
    /**
     * 购物车积分实例
     */
    final CartItem3 point;

    /**
     * DeletePointConfirmListener 构造函数，初始化积分等实例
     *
     * @param outerthis 父实例
     * @param cartItem3 积分
     */
    DeletePointConfirmListener(CartPointFragment outerthis, CartItem3 cartItem3) {
        patchedOuterThis = outerthis;
        point = cartItem3;
    }

    /**
     * 已经注册的回调方法，当一个事件发生时将会被调用
     */
    @Override
    @SensorsDataInstrumented
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The int button index is boxed for PatchProxy. If the redirect handled the call, the
        // deletion is skipped, but the click is still tracked.
        if (PatchProxy.proxy(new Object[]{dialogInterface, Integer.valueOf(i)}, this, quickRedirect, false, 8793, new Class[]{
                DialogInterface.class, Integer.TYPE
        }, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
            return;
        } else {
            // Delegates to the fragment's static helper with the fragment passed explicitly. Every
            // click on this dialog deletes the same captured point.
            CartPointFragment.deletePoint(patchedOuterThis, point);
            SensorsDataAutoTrackHelper.trackDialog(dialogInterface, i);
            return;
        }
    }
}
