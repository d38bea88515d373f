package com.dangdang.adapter;

import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.loginplug.link.PressableSpan;
import com.dangdang.model.PublishBookCommentList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.byteam.superadapter.SuperViewHolder;

@NBSInstrumented
public final class ReplyClickableSpan extends PressableSpan {

	public static ChangeQuickRedirect patchRedirect;

	final PublishBookDetailAdapter adapter;
	final PublishBookCommentList.ReplyListEntity entity;
	/**
	 * Row holder used only to find the tv_reply_content TextView when the draw state is updated.
	 */
	final SuperViewHolder holder;

	ReplyClickableSpan(PublishBookDetailAdapter adapter, int paramInt1, int paramInt2,
	                   PublishBookCommentList.ReplyListEntity entity, SuperViewHolder holder) {
		super(paramInt1, paramInt2);
		this.adapter = adapter;
		this.entity = entity;
		this.holder = holder;
	}

	@Override
	@SensorsDataInstrumented
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// When PatchProxy reports isSupported, navigation is skipped, but the tracking exit calls
		// still pair with the enter call.
		if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 971, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			SensorsDataAutoTrackHelper.trackViewOnClick(v);
			return;
		}
		// This uses getReplied_customer_id, the customer being answered, while the author
		// listeners use getCustomer_id.
		UrlDispatcher.getInstance().resolveAction(adapter.mContext, "mycommunity://cust_id=" + entity.getReplied_customer_id()).execute();
		NBSActionInstrumentation.onClickEventExit();
		SensorsDataAutoTrackHelper.trackViewOnClick(v);
	}

	@Override
	public final void updateDrawState(TextPaint paramTextPaint) {
		if (PatchProxy.proxy(new Object[]{paramTextPaint}, this, patchRedirect, false, 972, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
			return;
		}
		// The parent's draw-state update runs first; the highlight change is an addition to it.
		super.updateDrawState(paramTextPaint);
		TextView localTextView = (TextView) holder.getView(R.id.tv_reply_content);
		// The highlight color is a property of the whole TextView, so this affects every selection
		// in the reply text, not only this span. It is set again each time the span's draw state
		// is updated.
		localTextView.setHighlightColor(adapter.mContext.getResources().getColor(R.color.transparent));
	}
}
