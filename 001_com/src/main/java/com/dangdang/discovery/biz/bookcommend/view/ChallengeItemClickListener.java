/*
 * Click handler for one row bound by ChallengeListItemViewHolder, built with that row's
 * CombineItem. The item is captured when the row is bound, and a click passes exactly that item to
 * contractPresenter.onItemAdded. When the holder is rebound with a non-null presenter, a new
 * listener carrying the new item replaces this one.
 */
package com.dangdang.discovery.biz.bookcommend.view;

import android.view.View;

import com.dangdang.discovery.biz.bookcommend.model.CombineResult;
import com.dangdang.discovery.biz.bookcommend.presenter.ChallengeActionListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ChallengeItemClickListener implements View.OnClickListener {

        public static ChangeQuickRedirect changeQuickRedirect;
        final ChallengeListItemViewHolder holder;
        final ChallengeActionListener.ChallengeContractPresenter contractPresenter;
        /**
         * Fixed at construction, so the item passed on a click is the one bound then, not looked
         * up again from the list.
         */
        final CombineResult.CombineItem combineItem;
    ChallengeItemClickListener(ChallengeListItemViewHolder holder, ChallengeActionListener.ChallengeContractPresenter contractPresenter, CombineResult.CombineItem combineItem) {
            this.holder = holder;
            this.contractPresenter = contractPresenter;
            this.combineItem = combineItem;
        }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View view) {

        NBSActionInstrumentation.onClickEventEnter(view,this);
        // If a patch handles the click, the instrumentation exit and tracking still run before the
        // early return.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 30322, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Every tap calls onItemAdded again, so repeated taps pass the same item repeatedly.
        contractPresenter.onItemAdded(combineItem);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
 }
