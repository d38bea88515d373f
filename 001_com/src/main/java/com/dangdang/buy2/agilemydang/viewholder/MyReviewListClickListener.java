/*
 * Starts MyBookReviewListActivity for the comment holder's owner when clicked. onClick builds an
 * explicit Intent and starts it with the stored context. The Intent carries isMan derived from the
 * holder's sourceTag, islong from the bound comment, and custId from ownerUserId. As in the
 * book-list listener, isMan is false only when the tag equals "1".
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.activities.MyBookReviewListActivity;
import com.dangdang.buy2.agilemydang.model.AgileListItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MyReviewListClickListener implements View.OnClickListener {
    final AgileCommentVH holder;
    /**
     * Context used both to build the Intent and to start the activity; it is not taken from the
     * clicked view.
     */
    final Context context;
    /**
     * Only its isLong flag is read.
     */
    final AgileListItem comment;
    public static ChangeQuickRedirect patchRedirect;
    MyReviewListClickListener(AgileCommentVH holder, Context context, AgileListItem comment) {
        this.holder = holder;
        this.context = context;
        this.comment = comment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // an installed hot-fix patch handles the click instead
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 7709, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        Intent intent = new Intent(context, MyBookReviewListActivity.class);
        // "1".equals tolerates a null sourceTag, which gives isMan true.
        intent.putExtra("isMan", !"1".equals(holder.sourceTag));
        intent.putExtra("islong", comment.isLong);
        intent.putExtra("custId", holder.ownerUserId);
        // Started with the construction context.
        context.startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
