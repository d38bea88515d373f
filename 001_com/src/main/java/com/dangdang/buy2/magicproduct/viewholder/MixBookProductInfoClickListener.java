/*
 * Handles taps on a book product's description and its toggle control. Each tap flips the
 * isExpanded flag on the product held by MixBookProductInfoVH, logs the tap and redraws the
 * description to match. The listener reads and writes the holder's product and descView fields
 * directly, so both must be set before any click arrives. NBS enter and exit calls bracket both
 * paths out of onClick.
 */
package com.dangdang.buy2.magicproduct.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class MixBookProductInfoClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect patchRedirect;
	final MixBookProductInfoVH holder;
	final Context context;

	MixBookProductInfoClickListener(MixBookProductInfoVH bookProductInfoVH, Context context) {
		holder = bookProductInfoVH;
		this.context = context;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// A loaded hot patch takes over this handler
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 16404, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		// Toggle the description between expanded and collapsed, then report which element was tapped
		holder.product.isExpanded = !holder.product.isExpanded;
		// The logged text depends only on whether the tapped view is the description; any other
		// view is logged under the button label, and the type part reflects the state after the
		// flip.
		if (v.getId() == R.id.tv_product_desc) {
			DebugLog.logEventDetailed(context, 1010, 7105, "", "", 0, "floor=副标题#abtest=1#" + ((holder.product.isExpanded) ? "type=展开" : "type=收起"));
		} else {
			DebugLog.logEventDetailed(context, 1010, 7105, "", "", 0, "floor=按钮#abtest=1#" + ((holder.product.isExpanded) ? "type=展开" : "type=收起"));
		}
		// After the flip, false means the user just collapsed it, so the subname goes through the
		// collapsed form; true shows the full text.
		if (!holder.product.isExpanded) {
			holder.descView.setCollapsedText(holder.product.subname);
		} else {
			holder.descView.setText(holder.product.subname);
		}
		NBSActionInstrumentation.onClickEventExit();
	}
}
