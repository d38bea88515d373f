/*
 * Posted by SearchVoiceResultRequestCallback to the result activity's handler. It appends the
 * products of a successful response to the list adapter and hides the loading view if it is still
 * showing. The activity and the response are both read through the callback that created it.
 */
package com.dangdang.buy2.search.voice;

import android.view.View;

import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

/**
 * 把搜索结果加入列表
 */
public final class SearchVoiceResultAddItemsRunnable
  implements Runnable
{
  public static ChangeQuickRedirect patchRedirect;
  final SearchVoiceResultRequestCallback callback;

  SearchVoiceResultAddItemsRunnable(SearchVoiceResultRequestCallback paramSearchVoiceResultRequestCallback)
  {
    this.callback = paramSearchVoiceResultRequestCallback;
  }

  @Override
  public final void run()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22354, new Class[0], Void.TYPE).isSupported)
      return;

    SearchVoiceResultActivity.ResultAdapter adapter = this.callback.activity.adapter;
    ArrayList<BaseProductInfo> products = this.callback.response.getProducts();
    // This second PatchProxy check uses the adapter's own patch redirect. A patch can replace just
    // the adding step, and the loading view is still hidden below.
    if (!PatchProxy.proxy(new Object[]{products}, adapter, SearchVoiceResultActivity.ResultAdapter.patchRedirect, false, 22355, new Class[]{ArrayList.class}, Void.TYPE).isSupported) {
      // Requires a non-null list. The loop holds the list's monitor, so other code that
      // synchronizes on this list cannot change it mid-loop.
      synchronized (products) {
        for (BaseProductInfo product : products) {
          adapter.add(product);
        }
      }
    }

    // 0 is View.VISIBLE, so the hide only runs while the loading view is shown.
    if (this.callback.activity.loadingView.getVisibility() == 0)
      this.callback.activity.loadingView.setVisibility(View.GONE);
  }
}
