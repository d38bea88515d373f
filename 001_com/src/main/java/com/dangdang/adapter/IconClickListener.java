/*
 * Click handler for an icon cell: when the holder has a model, it routes to the model's link with
 * a tracking id sent as both from and floor values. The id is built from floor identification plus
 * one-based position, unless the identification already starts with "floor=", in which case it is
 * used as it stands. Instrumentation brackets both exits.
 */
package com.dangdang.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 官旗舰页运营位Item单击监听类
 */
@NBSInstrumented
public final class IconClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;
	final GuanIconAdapter.IconViewHolder holder;
	final GuanIconAdapter adapter;

	IconClickListener(GuanIconAdapter.IconViewHolder iconViewHolder, GuanIconAdapter guanIconAdapter) {
		holder = iconViewHolder;
		adapter = guanIconAdapter;

	}

	@Override
	public void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 499, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// Only a null model stops the click; linkUrl is handed to the dispatcher as it is.
		if (holder.info != null) {
			// Default id, e.g. identification "C" at position 0 gives "floor=C-1".
			String clickId = "floor=" + holder.info.floorIdentification + "-" + (holder.info.position + 1);
			if (!TextUtils.isEmpty(holder.info.floorIdentification) && holder.info.floorIdentification
					.startsWith("floor=")) {
				// A prefixed identification such as "floor=C" replaces the default whole, so no
				// position suffix is added.
				clickId = holder.info.floorIdentification;
			}
			UrlDispatcher.getInstance().route(v.getContext(), holder.info.linkUrl).withFrom(clickId).withFloor(clickId).start();
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
