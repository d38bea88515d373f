/*
 * Opens the album picker when its view is clicked, passing the owning adapter's context, current
 * photo paths and maximum count to AlbumPicker.openAlbum. The click body sits between enter and
 * exit instrumentation calls, and a patch proxy may take the call instead.
 */
package com.dangdang.buy2.widget.album.widget;

import android.app.Activity;
import android.view.View;

import com.dangdang.buy2.widget.album.AlbumPicker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 开启相册按钮点击监听器
 */
@NBSInstrumented
public final class AlbumOpenClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final PhotoAdapter adapter;

    AlbumOpenClickListener(PhotoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the proxy reports the call as supported, the album is not opened here, but the exit
        // call still runs so it stays paired with the enter call.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22342,
                new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The cast requires the adapter's context to be an Activity, otherwise a
        // ClassCastException is thrown.
        AlbumPicker.openAlbum((Activity) adapter.context, adapter.photoPaths, adapter.maxCount);
        NBSActionInstrumentation.onClickEventExit();
    }
}
