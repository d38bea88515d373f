/*
 * Supplies the danmaku view with its starting data. Unless a patch replaces it, parse() returns a
 * new, empty Danmakus collection, so the view starts blank and every item arrives later through
 * DanmakuController.addDanmaku.
 */
package com.dangdang.live.im;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;

public final class DanmakuParser extends BaseDanmakuParser {
    public static ChangeQuickRedirect patchRedirect;
    final DanmakuController controller;

    DanmakuParser(DanmakuController controller) {
        this.controller = controller;
    }

    @Override
    public final IDanmakus parse() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 30607, new Class[0], Danmakus.class);
        if (result.isSupported) {
            return (Danmakus) result.result;
        }
        return new Danmakus();
    }
}
