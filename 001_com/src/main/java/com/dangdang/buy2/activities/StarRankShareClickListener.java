/*
 * Share button for StarRankActivity. The first click builds a SharePopupWindow from the rank
 * model's product name, image and share URL plus the page id, and caches it in the activity's
 * shareHelper. That click and later ones show the popup over the window's decor view. The builder
 * gets a StarRankShareUpdateListener so later share info reaches the same popup.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.business.share.ShareBuilder;
import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.buy2.share.ShareInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented()
public final class StarRankShareClickListener implements View.OnClickListener {
	public static ChangeQuickRedirect changeQuickRedirect;
	final StarRankActivity activity;

	StarRankShareClickListener(StarRankActivity parentActivity) {
		activity = parentActivity;
	}

	@Override
	@SensorsDataInstrumented
   public final void onClick(View v) {
		// Instrumentation enter is paired with the exit calls on both return paths below.
		NBSActionInstrumentation.onClickEventEnter(v, this);
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 6648, new Class[]{View.class},
                Void.TYPE).isSupported) {
         NBSActionInstrumentation.onClickEventExit();
         SensorsDataAutoTrackHelper.trackViewOnClick(v);
         return;
       }
       // The popup is built lazily and cached. The strings are read into the ShareInfo only here,
       // so changes to rankModel after the first click do not reach it this way.
       if (this.activity.shareHelper == null) {
         // rankModel must be set before the first click, since its fields are read here directly;
         // the title is a fixed bracketed prefix followed by the product name.
         String name = "【竞买排名】" + this.activity.rankModel.productName;
         ShareInfo shareInfo = ShareInfo.create(name, this.activity.rankModel.productImg, "点击查看排名",
                 this.activity.rankModel.shareUrl, this.activity.getPageID());
         // The popup is built with an empty extra info string and the update listener that
         // forwards new share info to shareHelper.
         this.activity.shareHelper = new SharePopupWindow(this.activity, new ShareBuilder(shareInfo,
                 this.activity.mContext, new StarRankShareUpdateListener(this)).setExtraInfo("").build());
       }
       if (this.activity.shareHelper != null) {
         // The popup is anchored to the window's decor view, so it is placed against the whole
         // window rather than the clicked button.
         this.activity.shareHelper.showAtView(this.activity.getWindow().getDecorView());
       }
       // The instrumentation is closed and the click tracked after the popup is shown, matching
       // the patched branch.
       NBSActionInstrumentation.onClickEventExit();
       SensorsDataAutoTrackHelper.trackViewOnClick(v);
   }
}
