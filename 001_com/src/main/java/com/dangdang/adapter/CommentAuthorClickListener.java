package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.PublishBookCommentList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CommentAuthorClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;

	final PublishBookDetailAdapter adapter;
	/**
	 * The entity is captured when the listener is created, so a tap uses the customer id of the
	 * entity bound at that time.
	 */
	final PublishBookCommentList.ReplyListEntity entity;

	CommentAuthorClickListener(PublishBookDetailAdapter adapter, PublishBookCommentList.ReplyListEntity entity) {
		this.adapter = adapter;
		this.entity = entity;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// When PatchProxy reports isSupported, the navigation is skipped, but the tracking exit
		// calls still run.
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 969, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		UrlDispatcher.getInstance().resolveAction(adapter.getContext(), "mycommunity://cust_id=" + entity.getCustomer_id()).execute();
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}
}
