/*
 * Handles a tap on an item's action button. When the item has a non-empty button action, it asks
 * CertificationChecker to verify the user, and ButtonActionCallback dispatches that action
 * afterwards. Every return path is wrapped by an instrumentation enter/exit pair and a tracking
 * call.
 */
package com.dangdang.buy2.commentcentre.fragment;

import android.text.TextUtils;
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
public final class ButtonActionClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;

	final ToCommentListFragment$1 owner;
	final ToCommentInfo info;

	ButtonActionClickListener(ToCommentListFragment$1 owner, ToCommentInfo info) {
		this.owner = owner;
		this.info = info;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// Even when the patch redirect handles the click, the exit and tracking calls still run,
		// so the enter call above stays paired.
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 11621, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// The button's action is opened through the identity check
		if (!TextUtils.isEmpty(info.buttonAction)) {
			// The cast requires the fragment to be hosted by a NormalActivity, or it throws. The
			// callback keeps this listener so it can reach the item and fragment later. An empty
			// action starts no check at all.
			CertificationChecker.check((NormalActivity) owner.fragment.getActivity(), new ButtonActionCallback(this));
		}
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

}
