/*
 * Checks once a second whether the chat fragment's reply expiry time has been reached, and then
 * hides the reply tip.
 */
package com.dangdang.live.viewer.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CountdownRunnable implements Runnable {

    public static ChangeQuickRedirect patchRedirect;
    final ChatRoomFragment fragment;

    CountdownRunnable(ChatRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30863, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }
        long current = System.currentTimeMillis();
        // Equal times count as expired. With replyExpireTime 2500 ms ahead, the runs at about 0,
        // 1000 and 2000 ms repost themselves and the run near 3000 ms hides the tip, so hiding can
        // lag by up to a second.
        if (current - fragment.replyExpireTime >= 0L) {
            ChatRoomFragment.hideTip(fragment);
            fragment.replyTip.setVisibility(View.GONE);
        } else {
            fragment.handler.postDelayed(this, 1000L);
        }
    }
}
