/*
 * Scrolls the index list by moreView's top offset plus the topic title's height, animated over 500
 * ms. The measured height is also stored in the index view's scrollEnd field.
 */
package com.dangdang.buy2.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class TopicScrollRunnable implements Runnable {
  public static ChangeQuickRedirect patchRedirect;
  
  final IndexViewMainFivePlus indexView;
  
  TopicScrollRunnable(IndexViewMainFivePlus indexView) {
    this.indexView = indexView;
  }
  
  @Override
  public final void run() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 25407, new Class[0], void.class).isSupported)
      return; 
    // getHeight returns 0 before layout, so this runnable gives a useful offset only after the
    // title has been laid out.
    this.indexView.scrollEnd = this.indexView.moreView.findViewById(com.dangdang.buy2.R.id.index_topic_title).getHeight();
    this.indexView.listView.smoothScrollBy(this.indexView.moreView.getTop() + this.indexView.scrollEnd, 500);
  }
}
