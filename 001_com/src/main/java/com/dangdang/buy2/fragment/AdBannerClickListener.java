/*
 * Opens the link carried in an ad banner's data when a banner row of WorthHomeFragment is tapped.
 * PatchProxy sees the click first. When it reports the call as supported, the body is skipped.
 * Otherwise UrlRouter.openUrl gets the held context and adData.extra. Both exit paths call
 * onClickEventExit, so each onClickEventEnter is matched, and both report the view to
 * SensorsDataAutoTrackHelper.
 */
package com.dangdang.buy2.fragment;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.common.model.BaseModel;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class AdBannerClickListener implements View.OnClickListener {
   /**
    * Static, so every instance shares it, and passed to PatchProxy on each click.
    */
   public static ChangeQuickRedirect patchRedirect;
  final WorthHomeFragment.AdViewHolder holder;
  final Context                        context;
  final BaseModel                     adData;

  AdBannerClickListener(WorthHomeFragment.AdViewHolder adviewholder, Context context, BaseModel adbannerinfo) {
    holder   = adviewholder;
    this.context   = context;
    this.adData    = adbannerinfo;
  }

  @Override
  @SensorsDataInstrumented
  public final void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    if (PatchProxy.proxy(new Object[] {
            view
    }, this, patchRedirect, false, 13237, new Class[] {
            android.view.View.class
    }, Void.TYPE).isSupported) {
      NBSActionInstrumentation.onClickEventExit();SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }
    // adData.extra is read without a null check, so the listener must be built with non-null
    // adData. The fixed number and the floor=广告条 string are passed through as given.
    UrlRouter.openUrl(context, adData.extra, 1821, null, "floor=广告条");
    NBSActionInstrumentation.onClickEventExit();SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
