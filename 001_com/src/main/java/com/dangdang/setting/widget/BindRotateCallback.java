/*
 * Handler callback for BindRotateImgCodeView. The message's what field is a piece index from 0 to
 * 3. Handling it crops that piece's tile for its current rotation state and sets the tile on the
 * matching image view, on the thread whose looper the handler uses.
 */
package com.dangdang.setting.widget;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class BindRotateCallback implements Handler.Callback {
    public static ChangeQuickRedirect patchRedirect;
    final BindRotateImgCodeView owner;

    BindRotateCallback(BindRotateImgCodeView bindRotateImgCodeView) {
        owner = bindRotateImgCodeView;
    }

    @Override
    public final boolean handleMessage(Message message) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 38386, new Class[]{Message.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // message.what must be a valid index into pieceViews and a key in rotateStates, or the
        // lookups throw.
        owner.pieceViews.get(message.what).setImageBitmap(owner.cropPiece(message.what, owner.rotateStates.get(Integer.valueOf(message.what)).intValue()));
        return false;
    }
}
