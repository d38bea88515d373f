/*
 * Click listener for one recommended-question row built by RobotRecommendLayout; a tap hands the
 * row's TextView and its question item to the layout's OnRecommendClickListener if one is set.
 */
package com.dangdang.buy2.im.ui.widget;

import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.im.sdk.socket.message.body.data.RobotData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class RecommendClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RobotData.RobotReplyRecommendQuestionItem item;
    final RobotRecommendLayout layout;
    final TextView view;

    /**
     * The TextView is kept apart from the clicked view argument, although the layout registers
     * this listener on that same TextView.
     */
    RecommendClickListener(RobotRecommendLayout robotRecommendLayout, TextView textView, RobotData.RobotReplyRecommendQuestionItem robotReplyRecommendQuestionItem) {
        this.layout = robotRecommendLayout;
        this.view = textView;
        this.item = robotReplyRecommendQuestionItem;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The listener is fetched at click time, so setListener called after the rows were built
        // still takes effect; without a listener the tap is ignored.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 13043, new Class[]{View.class}, Void.TYPE).isSupported && this.layout.listener != null) {
            this.layout.listener.onItemClick(this.view, this.item);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
