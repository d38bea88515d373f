/*
 * Click handler for a gallery cell: it reads the model held by its view holder at click time and
 * routes to that model's link with a floor tracking id, unless the link is the "-1" sentinel.
 * Instrumentation enter and exit calls bracket both return paths.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 官旗舰页相册Item单击监听类
 * 
 *
 */
@NBSInstrumented
public final class GalleryItemClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;
	final GuanGalleryAdapter adapter;
	final GuanGalleryAdapter.GalleryViewHolder holder;

	GalleryItemClickListener(GuanGalleryAdapter.GalleryViewHolder viewHolder, GuanGalleryAdapter guanGalleryAdapter) {
		holder = viewHolder;
		adapter = guanGalleryAdapter;

	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 491, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// holder.info is read on each click, not captured at construction, so a rebound holder
		// routes to its current model; a null model or a "-1" link makes the click do nothing.
		if (holder.info != null && !"-1".equals(holder.info.linkUrl)) {
			// Position is zero-based in the model and one-based in the id: floor identification
			// "A" at position 2 gives "floor=A-3".
			String clickId = "floor=" + holder.info.floorIdentification + "-" + (holder.info.position + 1);
			UrlDispatcher.getInstance().route(v.getContext(), holder.info.linkUrl).withFrom(clickId).withFloor(clickId).start();
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
