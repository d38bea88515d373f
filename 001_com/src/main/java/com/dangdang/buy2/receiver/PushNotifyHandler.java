/*
 * Handles the two actions of a top-of-window push notice. Expanding it opens the message's web
 * link in a viewing app, or else the main tab screen with the message attached. Both expanding and
 * dismissing then tell the notifier given at construction to close the window. Each callback first
 * offers the call to a hot-patch redirect and returns at once if a patch handles it.
 */
package com.dangdang.buy2.receiver;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.dangdang.buy2.activity.ActivityMainTab;
import com.dangdang.model.PushMessage;
import com.dangdang.buy2.widget.WindowTopView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 通知提示框点击事件处理
 */
public final class PushNotifyHandler implements WindowTopView.WindowTopListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PushMessage pushMessage;
    final TopWindowNotifier dismissCallback;

    PushNotifyHandler(TopWindowNotifier dismissCallback, PushMessage pushMessage) {
        this.dismissCallback = dismissCallback;
        this.pushMessage = pushMessage;
    }

    @Override
    public final void onExpand(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 18585, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent;
        // Only an http or https link opens in a viewer. A null message, an empty link or any other
        // scheme falls back to the main tab screen, which gets the message, possibly null, as the
        // PUSH_MSG extra.
        if (this.pushMessage != null && !TextUtils.isEmpty(this.pushMessage.linkUrl) && (this.pushMessage.linkUrl.startsWith("http://") || this.pushMessage.linkUrl.startsWith("https://"))) {
            intent = new Intent("android.intent.action.VIEW", Uri.parse(this.pushMessage.linkUrl));
        } else {
            intent = new Intent(context, ActivityMainTab.class);
            intent.putExtra("PUSH_MSG", this.pushMessage);
        }
        intent.setFlags(335544320);
        context.startActivity(intent);
        this.dismissCallback.dismiss();
    }

    @Override
    public final void onDismiss(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 18586, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.dismissCallback.dismiss();
    }
}
