/*
 * Consumes a load-more response posted by LoadMoreCallback. On success it cancels the index view's
 * pending task and appends the response data to the adapter.
 */
package com.dangdang.buy2.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoadMoreRunnable2 implements Runnable {
  public static ChangeQuickRedirect patchRedirect;
  
  final LoadMoreCallback callback;
  
  LoadMoreRunnable2(LoadMoreCallback callback) {
    this.callback = callback;
  }
  
  @Override
  public final void run() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25397, new Class[0], void.class).isSupported)
      return; 
    if (this.callback.loadMoreResult.checkResponse()) {
      this.callback.indexView.cancelPendingTask();
      this.callback.indexView.addToAdapter(this.callback.loadMoreResult.getData());
      // Returning here keeps the indicator-hiding step for failures only.
      return;
    } 
    // On a failed response only the loading indicator is hidden
    this.callback.indexView.moreView.findViewById(com.dangdang.buy2.R.id.list_progress_more).setVisibility(8);
  }
}
