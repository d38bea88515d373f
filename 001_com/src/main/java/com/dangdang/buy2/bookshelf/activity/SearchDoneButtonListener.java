/*
 * When a search result book is clicked, reads its ProductBookModel from the view's tag and, if
 * that book is selected, relabels the activity's cancel view as 完成. This listener never changes
 * the label back, even when a book is deselected.
 */
package com.dangdang.buy2.bookshelf.activity;

import android.view.View;

import com.dangdang.buy2.bookshelf.model.ProductBookModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 搜索结果书籍点击监听器，选中时把按钮文字改为完成
 */
@NBSInstrumented
public final class SearchDoneButtonListener implements View.OnClickListener {
    final BookShelfSearchActivity activity;

    SearchDoneButtonListener(final BookShelfSearchActivity activity) {
        this.activity = activity;
    }

    public static ChangeQuickRedirect redirect;

    @Override
    public final void onClick(final View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patched call returns early but still calls onClickEventExit, keeping the
        // instrumentation enter and exit paired.
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 7062, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        ProductBookModel model = (ProductBookModel) v.getTag();
        // Null tags and unselected books leave the label alone, and the text check avoids setting
        // 完成 again when it is already shown.
        if (model != null
                && model.isSelected
                && !activity.cancelView.getText().equals("完成")) {
            activity.cancelView.setText("完成");
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
