/*
 * Hooks into the danmaku cache lifecycle for DanmakuController. Nothing extra happens before
 * drawing. When a danmaku's cache is released, its styled text is swapped for an empty string.
 */
package com.dangdang.live.im;

import android.text.Spanned;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;

public final class CacheStufferProxy extends BaseCacheStuffer.Proxy {
    final DanmakuController controller;

    CacheStufferProxy(DanmakuController controller) {
        this.controller = controller;
    }

    @Override
    public final void prepareDrawing(BaseDanmaku danmaku, boolean fromWorkerThread) {
    }

    @Override
    public final void releaseResource(BaseDanmaku danmaku) {
        // Only Spanned text is replaced, which drops its span objects; plain string text is left
        // as it is.
        if (danmaku.text instanceof Spanned) {
            danmaku.text = "";
        }

    }
}
