/*
 * Handles a tap on a reply's like control: a reply already liked gets a toast saying so, while any
 * other reply is passed to the owning view holder to be liked. Unlike the comment like listener,
 * the liked state here comes from a boolean on the reply rather than a string flag.
 */
package com.dangdang.business.mixpage.viewholder;

import android.view.View;

import com.dangdang.business.mixpage.component.ReplyComponent;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PraiseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MixPageCommentVH owner;
    final ReplyComponent praiseItem;

    PraiseClickListener(MixPageCommentVH owner, ReplyComponent praiseItem) {
        this.owner = owner;
        this.praiseItem = praiseItem;
    }

    @Override
    public final void onClick(final View v) {
        // 加入插桩
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported patch result skips the body, but onClickEventExit is still called to close
        // the tracking started above.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1315, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (praiseItem.isPraised()){
            ToastManager.getInstance(owner.context).showText("您已经点过赞了");
        } else {
            // The owner receives the same reply object the listener was built with, so the like
            // targets that reply even if the row is later rebound.
            owner.praiseReply(praiseItem);
        }
        // 加入插桩
        NBSActionInstrumentation.onClickEventExit();
    }
}
