/*
 * Forwards a tap on an image banner to the listener stored in the NormalImgBannerVH holder and
 * logs the event first. A registered hot patch can take over the handler.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class NormalImgBannerClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final NormalImgBannerVH holder;

	NormalImgBannerClickListener(NormalImgBannerVH normalImgBannerVH) {
		holder = normalImgBannerVH;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// A loaded hot patch takes over this handler
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 16410, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// The holder's listener is read at click time, so one set after construction still takes
		// effect; when none is set, the tap is neither logged nor forwarded.
		if (holder.clickListener != null) {
			DebugLog.logEventDetailed(v.getContext(), 1010, 7028, "", "", 0, "");
			holder.clickListener.onClick(v);
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
