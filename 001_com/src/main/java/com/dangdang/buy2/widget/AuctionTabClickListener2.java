/*
 * Handles a tap on the right tab of an AuctionNavigationView. It selects the right title and
 * indicator, deselects the left ones, and records position 1 in both the GuanInfo and the view. It
 * then either passes the right tab's cached items to the navigation listener or marks the right
 * info as loading and posts a GuanEvent on the default EventBus. Because the view's
 * selectedPosition is shared state, a repeat tap on an already selected right tab only refreshes
 * the highlight.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.model.GuanEvent;
import com.dangdang.buy2.model.GuanInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

@NBSInstrumented
public final class AuctionTabClickListener2 implements View.OnClickListener {

	/**
	 * Static redirect passed to PatchProxy.proxy in onClick; when the proxy reports the call as
	 * supported, the whole body below is skipped.
	 */
	public static ChangeQuickRedirect changeRedirect;
    final AuctionNavigationView navigationView;
    final GuanInfo info;
    /**
     * Passed unchanged into the GuanEvent posted when the right tab has no items.
     */
    final boolean loadNext;

    AuctionTabClickListener2(AuctionNavigationView navigationView, GuanInfo guanInfo, boolean loadNext) {
        this.navigationView = navigationView;
        this.info = guanInfo;
        this.loadNext = loadNext;
    }

    @Override
    public final void onClick(View view) {
        // The enter and exit calls bracket the handler, so the exit call is reached on both
        // outcomes of the proxy check.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 20600, new Class[]{View.class}, Void.TYPE).isSupported) {
            // currentPosition is set to 1 first, so the check below compares the view's previous
            // selection with 1: selectedPosition 0 goes on to load, while 1 stops after the
            // highlight update.
            this.info.currentPosition = 1;
            this.navigationView.rightTitle.setSelected(true);
            this.navigationView.rightIndicator.setVisibility(View.VISIBLE);
            this.navigationView.leftTitle.setSelected(false);
            this.navigationView.leftIndicator.setVisibility(View.INVISIBLE);
            if (this.navigationView.selectedPosition != this.info.currentPosition) {
                this.navigationView.selectedPosition = 1;
                // With no rightInfo, the highlight and selectedPosition are still updated, but
                // nothing is reported or requested.
                if (this.navigationView.rightInfo != null) {
                    // The left items are reported to the listener before the right ones, and only
                    // when leftInfo, its items and the listener are all non-null.
                    if (this.navigationView.leftInfo != null && this.navigationView.leftInfo.items != null && this.navigationView.navigationListener != null) {
                        this.navigationView.navigationListener.onLeftLoaded(this.navigationView.leftInfo.items);
                    }

                    // Show the right tab's cached items, or request them if none are loaded yet
                    if (this.navigationView.rightInfo.items != null && !this.navigationView.rightInfo.items.isEmpty()) {
                        if (this.navigationView.navigationListener != null) {
                            this.navigationView.navigationListener.onRightLoaded(this.navigationView.rightInfo.items);
                        }
                    } else {
                        // The flag is set before the post, and the event carries position 1, true,
                        // loadNext and rightInfo itself.
                        this.navigationView.rightInfo.isLoading = true;
                        EventBus.getDefault().post(new GuanEvent(this.info.currentPosition, true, this.loadNext, this.navigationView.rightInfo));
                    }
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
