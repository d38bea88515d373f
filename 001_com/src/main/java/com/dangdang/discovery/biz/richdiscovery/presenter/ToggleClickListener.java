/*
 * Click listener for a feed item's follow text that hands the text view and author floor to the
 * renderer's toggleAttention.
 */
package com.dangdang.discovery.biz.richdiscovery.presenter;

import android.view.View;
import android.widget.TextView;

import com.dangdang.discovery.biz.richdiscovery.article2.AuthorFloor;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ToggleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final AuthorFloor item;
    final FeedItemRenderer owner;
    final TextView textView;

    ToggleClickListener(FeedItemRenderer paramFeedItemRenderer, TextView paramTextView, AuthorFloor paramAuthorFloor) {
        owner = paramFeedItemRenderer;
        textView = paramTextView;
        item = paramAuthorFloor;
    }

    @Override
    public final void onClick(View paramView) {
        // Every exit path, including the patched early return, calls onClickEventExit to pair with
        // this enter call for the click instrumentation.
        NBSActionInstrumentation.onClickEventEnter(paramView, this);
        if (PatchProxy.proxy(new Object[]{paramView}, this, quickRedirect, false, 27846, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The listener holds no state of its own; all follow logic lives in toggleAttention on the
        // renderer.
        owner.toggleAttention(textView, item);
        NBSActionInstrumentation.onClickEventExit();
    }
}
