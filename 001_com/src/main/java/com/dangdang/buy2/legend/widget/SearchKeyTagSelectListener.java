/*
 * Handles a tag click in the search-key widget by passing its index to the listener. The index is
 * read from the view's Integer tag. With several selected keys, each valid index goes to
 * onTagClick, and with a single key onSingleTagSelect is called without arguments.
 */
package com.dangdang.buy2.legend.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * tag点击
 */
@NBSInstrumented
public final class SearchKeyTagSelectListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final LegendSearchKeyWidget widget;

    SearchKeyTagSelectListener(LegendSearchKeyWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14364, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        Object tag = v.getTag();
        // Views whose tag is not an Integer are ignored.
        if (tag == null || !(tag instanceof Integer)) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        int position = (int) tag;
        // selectedKeys must be non-null. When the index is out of range or the collection is
        // empty, no listener method is called.
        if (position < 0 || position >= widget.selectedKeys.size()) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        if (widget.listener == null || widget.selectedKeys.size() < 0) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // Index 0 and every other index end in the same onTagClick call with that index. For
        // example, with two keys, index 1 gives onTagClick(1).
        if (widget.selectedKeys.size() > 1) {
            if (position == 0) {
                widget.listener.onTagClick(0);
            } else {
                widget.listener.onTagClick(position);
            }
        } else {
            // With exactly one key the index can only be 0, and it is not passed on.
            widget.listener.onSingleTagSelect();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
