/*
 * Handles completion of a load-more request by posting LoadMoreRunnable2, which reads the stored
 * result.
 */
package com.dangdang.buy2.widget;

import android.os.Handler;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.LoadMoreResult;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoadMoreCallback implements ApiRequest2.RequestCallback {
  public static ChangeQuickRedirect patchRedirect;
  
  final IndexViewMainFivePlus indexView;
  
  final LoadMoreResult loadMoreResult;
  
  LoadMoreCallback(IndexViewMainFivePlus indexView, LoadMoreResult loadMoreResult) {
    this.indexView = indexView;
    this.loadMoreResult = loadMoreResult;
  }
  
  @Override
  public final void callBack() {
    // A supported PatchProxy result skips the post.
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25396, new Class[0], void.class).isSupported)
      return; 
    (new Handler()).post(new LoadMoreRunnable2(this));
  }
}
