/*
 * Receives messages for GuessUFindActivity on the looper of the thread that created it. It stops
 * the search animation when a message with what equal to 273 arrives, and ignores every other
 * message.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GuessUFindHandler extends Handler {
    public static ChangeQuickRedirect quickRedirect;
    final GuessUFindActivity activity;

    GuessUFindHandler(GuessUFindActivity guessUFindActivity) {
        this.activity = guessUFindActivity;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        if (PatchProxy.proxy(new Object[]{message}, this, quickRedirect, false, 3491, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        // Senders must use 273 as the what value for the stop to happen; any other value is
        // dropped silently.
        if (message.what == 273) {
            this.activity.stopSearchAnimation();
        }
    }
}
