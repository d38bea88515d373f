/*
 * Handles a tap on a search keyword tag by removing that keyword from the LegendSearchKeyWidget.
 * The view's Integer tag gives the keyword's index. When only one keyword remains, the listener is
 * told to clear instead of removing it. Otherwise the keyword and its view are removed at the same
 * index and the listener gets the new first keyword and that index.
 */
package com.dangdang.buy2.legendfunny.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * describe : 去除大词方法的监听
 */
@NBSInstrumented
public final class SearchKeyClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect patchRedirect;
  final LegendSearchKeyWidget widget;

  SearchKeyClickListener(LegendSearchKeyWidget widget) {
    this.widget = widget;
  }

  @Override public final void onClick(View v) {
    // CLICK event begin
    NBSActionInstrumentation.onClickEventEnter(v, this);
    if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14790, new Class[]{View.class}, Void.TYPE).isSupported) {
      // CLICK event end
      NBSActionInstrumentation.onClickEventExit();
      return;
    }

    Object tag = v.getTag();
    if (tag != null && tag instanceof Integer) {
      Integer which = (Integer)tag;
      // A tag outside 0..size−1 is ignored, so a stale index cannot remove the wrong view.
      if (which < 0 || which >= widget.keys.size()) {
        // CLICK event end
        NBSActionInstrumentation.onClickEventExit();
        return;
      }
      if (widget.listener != null && widget.keys.size() >= 0) {
        // The last remaining keyword is never removed here; onClear is called and both the list
        // and the container are left as they are.
        if (widget.keys.size() == 1) {
          widget.listener.onClear();
          // CLICK event end
          NBSActionInstrumentation.onClickEventExit();
          return;
        }
        widget.keys.remove(which);
        // The child view is removed at the same index as the keyword, which keeps keys and
        // tagContainer children in the same order.
        widget.tagContainer.removeViewAt(which);
        widget.listener.onKeyRemoved(widget.keys.valueAt(0), which);
      }
    }
    // CLICK event end
    NBSActionInstrumentation.onClickEventExit();
  }
}
