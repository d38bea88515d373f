/*
 * Clickable span inside a reply's text that opens the community page of the customer being replied
 * to. It is built with normal and pressed colours for the pressable span, the adapter for its
 * context, the reply entity and the row's view holder. onClick dispatches a community action for
 * the replied customer's id. updateDrawState clears the highlight of the reply content text view
 * each time the span is drawn.
 */
package com.dangdang.adapter;

import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.loginplug.link.PressableSpan;
import com.dangdang.model.BookCommentList;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.byteam.superadapter.SuperViewHolder;

@NBSInstrumented
public final class ReplyLinkSpan extends PressableSpan {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookCommentDetailAdapter adapter;
    final SuperViewHolder holder;
    /**
     * Gives access to the reply content text view of the row that this span belongs to.
     */
    final BookCommentList.ReplyListEntity replyEntity;

    ReplyLinkSpan(BookCommentDetailAdapter bookCommentDetailAdapter, int normalColor, int pressedColor, BookCommentList.ReplyListEntity replyListEntity, SuperViewHolder superViewHolder) {
        super(normalColor, pressedColor);
        this.adapter = bookCommentDetailAdapter;
        this.replyEntity = replyListEntity;
        this.holder = superViewHolder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Skipped when PatchProxy takes over; the instrumentation enter and exit still pair up and
        // tracking still records the click.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 155, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Opens the community page of the customer being replied to
            UrlDispatcher.getInstance().resolveAction(this.adapter.mContext, "mycommunity://cust_id=" + this.replyEntity.getReplied_customer_id()).dispatch();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        if (!PatchProxy.proxy(new Object[]{textPaint}, this, changeQuickRedirect, false, 156, new Class[]{TextPaint.class}, Void.TYPE).isSupported) {
            // After the base span styles the paint, the reply content view's highlight colour is
            // set to transparent, so a tap paints no highlight behind the link.
            super.updateDrawState(textPaint);
            ((TextView) this.holder.getView(R.id.tv_reply_content)).setHighlightColor(this.adapter.mContext.getResources().getColor(R.color.transparent));
        }
    }
}
