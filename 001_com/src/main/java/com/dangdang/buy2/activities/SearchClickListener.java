package com.dangdang.buy2.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.dangdang.buy2.model.ModelStoreMain;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class SearchClickListener
  implements View.OnClickListener
{
  // Robust hot-patch hook
  public static ChangeQuickRedirect patchRedirect;
  final EditText searchInput;
  final StoreActivity storeActivity;
  final ModelStoreMain storeInfo;
  
  SearchClickListener(StoreActivity paramStoreActivity, EditText paramEditText, ModelStoreMain paramModelStoreMain)
  {
    this.storeActivity = paramStoreActivity;
    this.searchInput = paramEditText;
    this.storeInfo = paramModelStoreMain;
  }
  
  @Override
  @SensorsDataInstrumented
  public final void onClick(View paramView)
  {
    NBSActionInstrumentation.onClickEventEnter(paramView, this);
    if (PatchProxy.proxy(new Object[] { paramView }, this, patchRedirect, false, 6716, new Class[] { View.class }, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
      return;
    }
    // Trimming first means a query made only of spaces counts as empty.
    String str = this.searchInput.getText().toString().trim();
    if (TextUtils.isEmpty(str))
    {
      // An empty query just animates the search layout; nothing is dispatched and the layouts stay
      // as they are.
      this.storeActivity.searchLayout.startAnimation(this.storeActivity.searchAnimation);
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
      return;
    }
    Bundle localBundle = new Bundle();
    localBundle.putString("shop_id", this.storeInfo.storeId);
    // When the query equals that fixed label, no keyword is added. The request then carries only
    // the shop id and the title.
    if (!str.equals("查看全部商品")) {
      localBundle.putString("keyword", str);
    }
    localBundle.putString("search_title", str);
    UrlDispatcher.getInstance().resolveAction(this.storeActivity.mContext, "shop_search://").execute(localBundle);
    // 8 and 0 are View.GONE and View.VISIBLE, so the search layout leaves the screen and the
    // default layout returns.
    this.storeActivity.searchLayout.setVisibility(8);
    this.storeActivity.defaultLayout.setVisibility(0);
    // The box is cleared only after the dispatch, which has already copied the text into the
    // Bundle.
    this.searchInput.getText().clear();
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
  }
}
