package com.dangdang.buy2.redenvelope;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Handler 业务分发
 */
public final class RedEnvelopeRainHandler extends Handler {

    public static ChangeQuickRedirect changeRedirect;
    final RedEnvelopeRainActivity activity;

    RedEnvelopeRainHandler(RedEnvelopeRainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeRedirect, false, 22159, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        super.handleMessage(msg);
        // Codes not listed are ignored. 2000 is sent only after the start and end bitmaps are set.
        // It registers the sensor listener and runs the first coupon check, while 1000 repeats the
        // checks.
        switch (msg.what) {
            case 1000:
                // 定时检查
                activity.checkTipsData();
                activity.checkNewCoupon();
                break;
            case 2000:
                // register sensor listener, start check,
                activity.registerSensorListener();
                // 开始检查优惠券接口
                activity.checkNewCoupon();
                break;
            case 4000:
                // finish
                activity.finish();
                break;
        }
    }
}
