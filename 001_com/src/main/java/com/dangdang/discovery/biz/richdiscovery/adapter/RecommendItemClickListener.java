/*
 * Forwards a tap on a recommended-user row to adapter.toggleFollow with the captured user and
 * position, unless a Robust patch handles the click. The position is a final field set when the
 * listener is built. It therefore keeps the row index from bind time even if rows move before the
 * tap.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.view.View;

import com.dangdang.discovery.biz.richdiscovery.card.RecommendUser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class RecommendItemClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v){
            NBSActionInstrumentation.onClickEventEnter(v, this);

            if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 27453, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
            }
                // The follow request and any UI update happen inside toggleFollow; this listener
                // only passes along what it captured.
                adapter.toggleFollow(item, position);

            NBSActionInstrumentation.onClickEventExit();
          }

    RecommendItemClickListener(RichDiscoveryRecommendAdapter adapter, RecommendUser item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }
    final RecommendUser item;
    final RichDiscoveryRecommendAdapter adapter;
    /**
     * Fixed at construction and never refreshed, so it can differ from the row's current index.
     */
    final int position;
    public static ChangeQuickRedirect patchRedirect;
}
