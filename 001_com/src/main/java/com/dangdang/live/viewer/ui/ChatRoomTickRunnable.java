package com.dangdang.live.viewer.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 每秒检查一次提示是否到期：
 * - 已到期：通知 fragment 并隐藏提示
 * - 否则重新 postDelayed 自身
 */
public final class ChatRoomTickRunnable implements Runnable {

    public static ChangeQuickRedirect patchRedirect;

    final ChatRoomFragment fragment;

    ChatRoomTickRunnable(ChatRoomFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35678,
                new Class[0],
                Void.TYPE).isSupported) {
            return;
        }
        // hintExpireTime is compared with the current time in milliseconds. Once it is reached,
        // re-posting stops, so the hint is hidden once.
        if (System.currentTimeMillis() - fragment.hintExpireTime >= 0) {
            ChatRoomFragment.resetHintExpireTime(fragment);
            fragment.newMeHint.setVisibility(View.GONE);
        } else {
            // 未到期，继续计时
            // The loop keeps running on fragment.handler until expiry unless this runnable is
            // removed from it.
            fragment.handler.postDelayed(this, 1000);
        }
    }
}
