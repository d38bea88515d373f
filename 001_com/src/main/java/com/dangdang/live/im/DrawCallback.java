/*
 * Listens to the danmaku view's draw handler for DanmakuController. Only prepared() acts: once the
 * view finishes preparing after attach(), it starts playback through the controller's danmakuView.
 * Timer, shown and finished events are ignored.
 */
package com.dangdang.live.im;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;

public final class DrawCallback implements DrawHandler.Callback {
    public static ChangeQuickRedirect patchRedirect;
    final DanmakuController controller;

    DrawCallback(DanmakuController controller) {
        this.controller = controller;
    }

    @Override
    public final void prepared() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30606, new Class[0], Void.TYPE).isSupported) {
            // Reads the controller's field at call time, so it starts whichever view is attached
            // at that moment.
            this.controller.danmakuView.start();
        }
    }

    @Override
    public final void updateTimer(DanmakuTimer timer) {
    }

    @Override
    public final void danmakuShown(BaseDanmaku danmaku) {
    }

    @Override
    public final void drawingFinished() {
    }
}
