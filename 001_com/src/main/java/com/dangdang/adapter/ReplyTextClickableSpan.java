package com.dangdang.adapter;

import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.loginplug.link.LinkSpans;
import com.dangdang.model.PublishBookCommentList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.byteam.superadapter.SuperViewHolder;

@NBSInstrumented
public final class ReplyTextClickableSpan extends LinkSpans.PressableClickableSpan {
	public static ChangeQuickRedirect patchRedirect4;
	final PublishBookDetailAdapter adapter;
	final PublishBookCommentList.ReplyListEntity entity;
	final SuperViewHolder holder;

	ReplyTextClickableSpan(PublishBookDetailAdapter adapter, int normalColor, int pressedColor,
			PublishBookCommentList.ReplyListEntity entity, SuperViewHolder holder) {
		super(normalColor, pressedColor);
		this.adapter = adapter;
		this.entity = entity;
		this.holder = holder;
	}

	@Override
	public final void onClick(View view) {
		NBSActionInstrumentation.onClickEventEnter(view, this);
		// A patch registered in patchRedirect4 can take over the click; the exit hook still runs
		// so enter and exit stay paired.
		if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect4, false, 939, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		UrlDispatcher.getInstance().route(adapter.mContext, "mycommunity://cust_id=" + entity.getReplied_customer_id()).navigate();
		NBSActionInstrumentation.onClickEventExit();
	}

	@Override
	public final void updateDrawState(TextPaint ds) {
		if (PatchProxy.proxy(new Object[]{ds}, this, patchRedirect4, false, 940, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
			return;
		}
		// The base span updates the paint first. Then the highlight color of tv_reply_content is
		// set to transparent, so a tap on the link paints no highlight behind the text.
		super.updateDrawState(ds);
		((TextView) holder.getView(R.id.tv_reply_content)).setHighlightColor(adapter.mContext.getResources().getColor(R.color.transparent));
	}

}
