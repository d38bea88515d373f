package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.model.ModelStoreMain;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Opens the description page for the shown store.
 */
@NBSInstrumented
public final class StoreDescClickListener
  implements View.OnClickListener
{
  // Robust hot-patch hook
  public static ChangeQuickRedirect patchRedirect;
  final StoreActivity storeActivity;
  final ModelStoreMain storeInfo;
  
  StoreDescClickListener(StoreActivity paramStoreActivity, ModelStoreMain paramModelStoreMain)
  {
    this.storeActivity = paramStoreActivity;
    this.storeInfo = paramModelStoreMain;
  }
  
  @Override
  @SensorsDataInstrumented
  public final void onClick(View paramView)
  {
    NBSActionInstrumentation.onClickEventEnter(paramView, this);
    if (PatchProxy.proxy(new Object[] { paramView }, this, patchRedirect, false, 6717, new Class[] { View.class }, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
      return;
    }
    if ((!TextUtils.isEmpty(this.storeInfo.storeId)) && (this.storeInfo.storeGrade >= 0.0D)) {
      UrlDispatcher.getInstance().resolveAction(this.storeActivity.mContext, "shop_desc://id=" + this.storeInfo.storeId).execute();
    }
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
  }
}
