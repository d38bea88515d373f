/*
 * Opens the book review list screen when tapped. It passes two flags and an id read from the
 * comment view holder and the community data item the listener was built with. The holder, context
 * and item are fixed at construction and read only when the click happens.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.activities.MyBookReviewListActivity;
import com.dangdang.buy2.agilemydang.model.AgileCommunityData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BookReviewListClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final Context context;
    final AgileCommunityData item;
    final AgileCommentVH holder;

    BookReviewListClickListener(AgileCommentVH holder, Context context, AgileCommunityData item) {
        this.holder = holder;
        this.context = context;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a patch set in patchRedirect handles the call, isSupported is true and the original
        // body is skipped. The exit call still runs on that path, so each onClickEventEnter has a
        // matching onClickEventExit.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6588, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        Intent intent = new Intent(this.context, MyBookReviewListActivity.class);
        // isMan is true for any userId other than the exact string "1", including null, because
        // the constant is the receiver of equals; islong copies item.loaded and custId carries
        // holder.ownerName.
        intent.putExtra("isMan", !"1".equals(this.holder.userId));
        intent.putExtra("islong", this.item.loaded);
        intent.putExtra("custId", this.holder.ownerName);
        this.context.startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
    }
}
