/*
 * Handles a click on a search-key tag whose view tag holds its Integer index into the widget's
 * selected keys. With several keys, index 0 clears all keys and any other index goes to the
 * listener's onTagClick. With a single key, the listener receives that key's display name.
 */
package com.dangdang.buy2.legend.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 搜索词筛选 - tag 点击
 */
@NBSInstrumented
public final class SearchKeyTagClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final LegendSearchKeyWidget widget;

    SearchKeyTagClickListener(LegendSearchKeyWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14363, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        Object tag = v.getTag();
        // Views without an Integer tag are ignored.
        if (tag == null || !(tag instanceof Integer)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        int position = (int) tag;
        // selectedKeys must be non-null here. An index outside 0 to size - 1 is ignored, so when
        // the collection is empty every click is ignored.
        if (position < 0 || position >= widget.selectedKeys.size()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        if (widget.listener == null || widget.selectedKeys.size() < 0) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // Example: with keys at indices 0 and 1, clicking index 1 calls onTagClick(1) and clicking
        // index 0 clears every key. With one key, index 0 passes valueAt(0).displayName.
        if (widget.selectedKeys.size() > 1) {
            // 如果有，重置
            if (position == 0) {
                widget.clearKeys();
            } else {
                widget.listener.onTagClick(position);
            }
        } else {
            widget.listener.onSingleTagClick(widget.selectedKeys.valueAt(0).displayName);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
