/*
 * Resets every selection in a TextVerifySelectorView when its clear control is tapped. It empties
 * selectedTextIds, sets clickCount to 0, blanks the text, calls setDeleteAllVisible, unmarks each
 * adapter item, and then redraws the whole list.
 */
package com.dangdang.loginplug.view;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 清除
 */
@NBSInstrumented
public final class TextVerifySelectorClearListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TextVerifySelectorView selectorView;

    TextVerifySelectorClearListener(TextVerifySelectorView selectorView) {
        this.selectorView = selectorView;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 31736, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        selectorView.selectedTextIds.clear();
        selectorView.clickCount = 0;
        selectorView.setText("");
        selectorView.setDeleteAllVisible();
        // Every item whose isClick is still set is unmarked. The single notifyDataSetChanged after
        // the loop redraws all rows at once instead of one notification per item.
        for (int i = 0; i < selectorView.adapter.h_().size(); i++) {
            if (selectorView.adapter.h_().get(i).isClick)
                selectorView.adapter.h_().get(i).isClick = false;
        }
        selectorView.adapter.notifyDataSetChanged();
        NBSActionInstrumentation.onClickEventExit();
    }

}
