/*
 * Back-button click handler for the zoom-image activity: a click is handed to the activity's
 * onBackPressed, so the button behaves like the system back key.
 */
package com.dangdang.business.image;

import android.view.View;

import com.dangdang.buy2.analyser.ListenerHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
/**
 * 点击返回按钮
 */
public final class BackClickListener extends ListenerHolder.DefaultViewListener{
	public static ChangeQuickRedirect patchRedirect;
	
	final NewZoomImageActivity activity;
	
	BackClickListener(final NewZoomImageActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v,this);
		// When the patch proxy supplies a replacement for this method the body is skipped, but the
		// exit hook still runs so every instrumentation enter call stays paired with an exit.
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 1197, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
		activity.onBackPressed();

		NBSActionInstrumentation.onClickEventExit();
    }
	
}
