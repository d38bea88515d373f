/*
 * Puts the review screen's input into reply mode for the tapped reply row. On a click it logs an
 * event and sets the hint and replyText to that row's user. It then enlarges the input, shows its
 * send, cancel and counter views, and stores the row's replyId on the activity. ReplyPanelListener
 * reads replyText later, when the keyboard appears.
 */
package com.dangdang.buy2.productqa;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ReplyClickListener implements View.OnClickListener
{
    public static ChangeQuickRedirect patchRedirect;
    final MyQAReviewActivity.Adapter adapter;
    final int position;

    ReplyClickListener(final MyQAReviewActivity.Adapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a loaded patch handles the click, this body is skipped. onClickEventExit still
        // runs, so the enter and exit calls stay paired.
        if (PatchProxy.proxy(new Object[] { v }, (Object)this, ReplyClickListener.patchRedirect, false, 18135, new Class[] { View.class }, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        DebugLog.logEventDetailed(this.adapter.activity.mContext, 2116, 8910, "", "", 0, "");
        this.adapter.activity.contentEdit.setHint((CharSequence)("\u56de\u590d" + this.adapter.activity.reviewItems.get(this.position).userName));
        this.adapter.activity.replyText = this.adapter.activity.reviewItems.get(this.position).userName;
        final ViewGroup.LayoutParams desLp = this.adapter.activity.contentEdit.getLayoutParams();
        // 75dp is the same expanded height that ReplyPanelListener uses when the keyboard is
        // shown.
        desLp.height = net.lucode.hackware.magicindicator.buildins.UIUtil.dip2px(this.adapter.activity.reviewHelper.context, 75.0);
        this.adapter.activity.contentEdit.setLayoutParams(desLp);
        this.adapter.activity.contentEdit.setHintTextColor(Color.parseColor("#9F9F9F"));
        this.adapter.activity.contentEdit.setGravity(8388611);
        this.adapter.activity.contentEdit.setPadding(10, 10, 0, 0);
        this.adapter.activity.sendButton.setVisibility(0);
        this.adapter.activity.cancelButton.setVisibility(0);
        this.adapter.activity.maxCharsText.setVisibility(0);
        this.adapter.activity.charCountText.setVisibility(0);
        // The row's replyId stays on the activity until something else overwrites it.
        this.adapter.activity.replyId = this.adapter.activity.reviewItems.get(this.position).replyId;
        NBSActionInstrumentation.onClickEventExit();
    }
}
