/*
 * Wraps another click listener for the message list's load-more footer. On click it hides the
 * footer's moreText, shows its loadingLayout, and then hands the same view to the wrapped
 * listener. NBSActionInstrumentation enter and exit calls bracket both the early-return path and
 * the normal path.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class LoadMoreFooterClickListener implements android.view.View.OnClickListener {
    public static com.meituan.robust.ChangeQuickRedirect changeRedirect;
    final View.OnClickListener listener;
    final MyMessageListActivity activity;
    final MyMessageListActivity.FooterView footer;

    LoadMoreFooterClickListener(MyMessageListActivity.FooterView paramFooterView, MyMessageListActivity activity, View.OnClickListener paramOnClickListener) {
        this.footer = paramFooterView;
        this.activity = activity;
        this.listener = paramOnClickListener;
    }

    @Override
    public final void onClick(View paramView) {
        NBSActionInstrumentation.onClickEventEnter(paramView, this);

        // When PatchProxy reports the call handled, the exit event is still recorded before
        // returning, so enter and exit stay paired.
        if (PatchProxy.proxy(new Object[]{paramView}, this, changeRedirect, false, 3911, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // The views are swapped before delegating, so the loading state is already visible while
        // the wrapped listener runs.
        this.footer.moreText.setVisibility(View.GONE);
        this.footer.loadingLayout.setVisibility(View.VISIBLE);
        this.listener.onClick(paramView);
        NBSActionInstrumentation.onClickEventExit();
    }
}
