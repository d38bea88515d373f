/*
 * Carries one title and message from DanmakuController.postMessage to the controller's background
 * handler thread. When run there, it passes both as given to addDanmaku, which builds the danmaku
 * and adds it.
 */
package com.dangdang.live.im;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DanmakuPostTask implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final DanmakuController controller;
    final String userName;
    final String messageText;

    DanmakuPostTask(DanmakuController controller, String userName, String messageText) {
        this.controller = controller;
        this.userName = userName;
        this.messageText = messageText;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30605, new Class[0], Void.TYPE).isSupported) {
            this.controller.addDanmaku(this.userName, this.messageText);
        }
    }
}
