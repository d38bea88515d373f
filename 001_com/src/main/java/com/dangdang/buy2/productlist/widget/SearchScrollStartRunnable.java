/*
 * Resets the widget's scrollView to its left edge. Then, when the key row is wider than two thirds
 * of the visible width, it smooth-scrolls to the middle of that row.
 */
package com.dangdang.buy2.productlist.widget;

import android.widget.ScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 移动到搜索词添加版块的起始位置
 **/
public final class SearchScrollStartRunnable implements Runnable{
    public static ChangeQuickRedirect changeQuickRedirect;

    final SearchKeyWidget searchKeyWidget;

    SearchScrollStartRunnable(SearchKeyWidget searchKeyWidget) {
        this.searchKeyWidget = searchKeyWidget;
    }

    @Override
    public final void run() {
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,18069,new Class[0],Void.TYPE).isSupported){
            return ;
        }
        searchKeyWidget.scrollView.fullScroll(ScrollView.FOCUS_LEFT);
        // For example, a 900 px scrollView gives a 600 px threshold, so a 700 px keyContainer
        // scrolls to x 350 while a 500 px one stays at the left. Before layout, both widths are 0,
        // so only the left scroll happens.
        if (searchKeyWidget.keyContainer.getWidth() > searchKeyWidget.scrollView.getWidth() * 2f / 3f) {
            searchKeyWidget.scrollView.smoothScrollTo(searchKeyWidget.keyContainer.getWidth() / 2, 0);
        }
    }
}
