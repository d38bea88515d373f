/*
 * A WeakActivityHandler tied to a host activity. It runs the group-buy button's hide animation
 * when it receives message 256 and ignores every other code. The activity field is a direct
 * reference kept apart from what the superclass holds.
 */
package com.dangdang.buy2.magicproduct.main;

import android.app.Activity;
import android.os.Message;

import com.dangdang.utils.WeakActivityHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GroupBuyHandler extends WeakActivityHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MagicProductActivity activity;

    GroupBuyHandler(MagicProductActivity magicProductActivity, Activity hostActivity) {
        super(hostActivity);
        this.activity = magicProductActivity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Only what == 256 triggers the hide; AnimatorVisibilityListener sends that code to
        // handler3 5000 ms after the button shows.
        if (!PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 15992, new Class[]{Message.class}, Void.TYPE).isSupported && msg.what == 256) {
            this.activity.animateFloatButton(false);
        }
    }
}
