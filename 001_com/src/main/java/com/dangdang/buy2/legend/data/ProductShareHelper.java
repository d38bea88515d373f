/*
 * When the context and page state are ready, starts a personalized share request with an empty
 * ShareContent, tagged "search" or "category" according to the state. The result goes to a
 * ShareDataCallback, which opens the share dialog.
 */
package com.dangdang.buy2.legend.data;

import android.content.Context;

import com.dangdang.business.share.ShareRequest;
import com.dangdang.buy2.legend.filter2.LegendState;
import com.dangdang.buy2.legend.helper.LegendContextCallback;
import com.dangdang.buy2.share.ShareContent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductShareHelper implements LegendContextCallback {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override public final void onContextReady(final Context context,final LegendState legendState) {
    if(PatchProxy.proxy(new Object[]{context, legendState}, this, changeQuickRedirect, false, 14146, new Class[]{Context.class, LegendState.class}, Void.TYPE).isSupported){
      return;
    }
    ShareRequest shareRequest = new ShareRequest(new ShareContent(), context);
    shareRequest.setPersonalized(true).setSourceType(legendState.isSearch() ? "search" : "category");

    // Passes on the context and state so the callback can pick the data id and the dialog type for
    // this page.
    shareRequest.setListener(new ShareDataCallback(this, legendState, context));

    shareRequest.getShareResult();
  }
}
