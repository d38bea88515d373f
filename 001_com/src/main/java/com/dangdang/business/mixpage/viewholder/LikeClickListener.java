/*
 * Handles a tap on a comment's like button: if the comment is already marked as liked, a toast
 * tells the user so; otherwise the owning view holder sends the like for that comment. Each
 * listener is bound to one comment when it is constructed.
 */
package com.dangdang.business.mixpage.viewholder;

import android.view.View;

import com.dangdang.business.mixpage.component.CommentComponent;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class LikeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MixPageCommentVH owner;
    final CommentComponent comment;

    LikeClickListener(MixPageCommentVH owner, CommentComponent comment) {
        this.owner = owner;
        this.comment = comment;
    }

    @Override
    public final void onClick(final View v) {
        // 加入插桩
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Exit tracking runs before the early return so the enter call above stays paired.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1314, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The liked state is a string flag where "1" means already liked and any other value
        // allows a like; equals is called on the flag itself, so it must not be null.
        if (comment.getIsPraised().equals("1")){
            ToastManager.getInstance(owner.context).showText("您已经点过赞了");
        } else {
            owner.praiseComment(comment);
        }
        // 加入插桩
        NBSActionInstrumentation.onClickEventExit();
    }
}
