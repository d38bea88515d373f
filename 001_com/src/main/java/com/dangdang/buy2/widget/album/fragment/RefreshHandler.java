/*
 * Hides the video picker's bubble when this handler receives message 2, holding the fragment
 * passed to its constructor. Other message codes only reach the base handler.
 */
package com.dangdang.buy2.widget.album.fragment;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 处理刷新消息（what == 2）的处理器
 *
 */
public final class RefreshHandler extends Handler {
    public static ChangeQuickRedirect changeRedirect;
    final VideoPickerFragment fragment;

    RefreshHandler(VideoPickerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        // When a patch registered in changeRedirect takes over this call, the patch result stands
        // and the body is skipped.
        if (PatchProxy.proxy(new Object[]{msg}, this, changeRedirect, false, 26335, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        super.handleMessage(msg);
        if (msg.what == 2) {
            // Only code 2 triggers the bubble hide; any other code does nothing beyond the base
            // handling.
            VideoPickerFragment.hideBubble(this.fragment);
        }
    }
}
