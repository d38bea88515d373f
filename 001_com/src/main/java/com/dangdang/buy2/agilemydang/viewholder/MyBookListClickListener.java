/*
 * Opens the user's book list screen on tap, with intent extras built from the book list holder's
 * fields at the moment of the click.
 */
package com.dangdang.buy2.agilemydang.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.dangdang.discovery.biz.booklist.activity.MyBookListActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class MyBookListClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final Context context;
    final AgileBookListVH holder;

    MyBookListClickListener(AgileBookListVH holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a patch handles the click, the body is skipped, but onClickEventExit still runs to
        // close the instrumentation started above.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6576, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        Intent intent = new Intent(this.context, MyBookListActivity.class);
        // isMan is false only when userId equals "1" exactly; custId carries ownerName, and
        // fromPage is the constant myPage.
        intent.putExtra("isMan", !"1".equals(this.holder.userId));
        intent.putExtra("custId", this.holder.ownerName);
        intent.putExtra("fromPage", "myPage");
        // The context passed at construction starts the activity, and no intent flags are added,
        // so a non-Activity context would need FLAG_ACTIVITY_NEW_TASK.
        this.context.startActivity(intent);
        NBSActionInstrumentation.onClickEventExit();
    }
}
