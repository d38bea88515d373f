package com.dangdang.business.feed;

import android.view.View;

import com.dangdang.business.model.FeedInfo;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.discovery.biz.home.model.CouponStub;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

import org.byteam.superadapter.SuperViewHolder;

@NBSInstrumented
public final class FeedEventClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FeedInfo feedInfo;
    final SuperViewHolder holder;
    final FeedItemBinder owner;

    FeedEventClickListener(FeedItemBinder feedItemBinder, FeedInfo feedInfo, SuperViewHolder superViewHolder) {
        this.owner = feedItemBinder;
        this.feedInfo = feedInfo;
        this.holder = superViewHolder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // Holds the tracking key; assigned only in the "go_page" branch.
        String s;
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A handled Robust redirect skips every branch below.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1407, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The login check comes first, so a logged-out tap never reads event_type.
        if (DataHelper.isUserLoggedIn(this.owner.context)) {
            // event_type must be non-null for logged-in users, since equals is called on it. Any
            // value other than the two handled ones does nothing beyond tracing.
            if (this.feedInfo.event_type.equals("go_page")) {
                // Built from the adapter position, as in FeedDetailClickListener.
                s = this.owner.buildTrackingKey(this.feedInfo, this.holder.getAdapterPosition());
                UrlDispatcher.getInstance().resolveAction(this.owner.context, this.feedInfo.link_detail_url).withTrackingExtra(s).withTrackingKey(s).launch();
            } else if (this.feedInfo.event_type.equals("share_image")) {
                // The share is logged before the event is posted. The share itself happens in
                // whatever subscribes to CouponStub on the default bus.
                AppLogger.logEvent(this.owner.context, 1912, 24103, "", "", 0, "");
                EventBus.getDefault().post(new CouponStub());
            }
        } else {
            // No tracking key is attached to the login launch.
            UrlDispatcher.getInstance().resolveAction(this.owner.context, "login://").launch();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
