/*
 * Handles a click on an image: it passes the entity's link_url to the hosting Context, which is
 * expected to implement TextCallback, and then logs a detailed click event with the page name and
 * source tag.
 */
package com.dangdang.buy2.callback;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.model.MixImageEntity;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 *
 *         图片默认点击事件
 * 
 */
@NBSInstrumented
public final class MixImageClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;
	/**
	 * 实体
	 */
	final MixImageEntity entity;
	/**
	 * Activity.
	 */
	final Context context;

	final String pageName;
	final String sourceTag;

	MixImageClickListener(MixImageEntity entity, Context context, String pageName, String sourceTag) {
		this.entity = entity;
		this.context = context;
		this.pageName = pageName;
		this.sourceTag = sourceTag;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// If a patch registered in patchRedirect handles the call, the exit hook still runs before
		// the return, so the enter and exit calls stay paired.
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 17053, new Class[]{View.class}, void.class).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		String value = entity.link_url;
		try {
			// A Context that does not implement TextCallback throws ClassCastException here, and
			// the catch logs it, so the click does nothing. A null context casts to null and is
			// skipped.
			TextCallback callback = (TextCallback) context;
			if (callback != null) {
				callback.onText(value);
				DebugLog.logEventDetailed(context, 1600, 0, value, pageName, 0, "source=" + sourceTag);
			}
		} catch (Exception ep) {
			DebugLog.error(ep.getMessage());
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
