/*
 * Handles a tap on a product view by running CertificationChecker for the hosting activity. Once
 * the check passes, ProductLinkCallback opens the product page for this item. Unlike the button
 * listener, it tests no item field before starting the check. Instrumentation enter/exit and
 * tracking calls wrap each return path.
 */
package com.dangdang.buy2.commentcentre.fragment;

import android.view.View;

import com.dangdang.buy2.base.NormalActivity;
import com.dangdang.buy2.commentcentre.model.ToCommentInfo;
import com.dangdang.buy2.identify.CertificationChecker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ProductClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;

	final ToCommentListFragment$1 owner;
	final ToCommentInfo info;

	ProductClickListener(ToCommentListFragment$1 owner, ToCommentInfo info) {
		this.owner = owner;
		this.info = info;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// When the patch redirect takes the click, the exit and tracking calls still run before
		// returning.
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 11623, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// The cast requires a NormalActivity host. The callback reads owner and info through this
		// listener.
		CertificationChecker.check((NormalActivity) owner.fragment.getActivity(), new ProductLinkCallback(this));
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

}
