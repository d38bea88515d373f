/*
 * Starts the image picker when its view is clicked. It hands the adapter's current photo paths and
 * the request code given at construction to a PickerLauncher builder, which is started from the
 * adapter's context.
 */
package com.dangdang.buy2.widget.album.widget;

import android.app.Activity;
import android.view.View;

import com.dangdang.buy2.widget.album.PickerLauncher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 开启图片选择器的点击监听器
 */
@NBSInstrumented
public final class PickerOpenClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final PhotoAdapter adapter;

    /**
     * Fixed at construction and forwarded unchanged to the picker builder on every click.
     */
    final int requestCode;

    PickerOpenClickListener(PhotoAdapter adapter, int requestCode) {
        this.adapter = adapter;
        this.requestCode = requestCode;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the proxy reports the call as supported, the picker is not started here, but the
        // exit call still runs so it stays paired with the enter call.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 22347,
                new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The builder is configured and started in one chain, and the cast requires the adapter's
        // context to be an Activity or it throws.
        PickerLauncher.newBuilder().setPhotoPaths(adapter.photoPaths).setRequestCode(requestCode).start((Activity) adapter.context);
        NBSActionInstrumentation.onClickEventExit();
    }
}
