/*
 * Click handler for the floating button. It routes the link URL of the stored info object through
 * the URL dispatcher, using the activity's context and a fixed tracking parameter.
 */
package com.dangdang.discovery.biz.home.activity;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.biz.home.model2.DangDangKingInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FloatButtonClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect redirectPatch; //热修复补丁入口
	final NewDiscoveryActivity activity;
    final DangDangKingInfo kingInfo;

	FloatButtonClickListener(NewDiscoveryActivity activity, DangDangKingInfo kingInfo) {
		this.activity = activity;
		this.kingInfo = kingInfo;
    }

    @Override
		public final void onClick(View v) {
		com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(v,this);
		// The instrumentation exit call is made on both return paths, including when a patch
		// handles the click, so each enter is matched by exactly one exit.
		if (PatchProxy.proxy(new Object[]{v}, this, redirectPatch, false, 26575, new Class[]{View.class}, Void.TYPE).isSupported) {
            com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
            return;
        }
        UrlDispatcher.getInstance().route(activity.mContext, kingInfo.linkUrl).setTrackParams("floor=悬浮按钮").start();
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
	}

}
