/*
 * Scrolls the SearchKeyWidget's scrollView all the way to its right end with
 * fullScroll(FOCUS_RIGHT). The widget's scrollView must be set before this runs.
 */
package com.dangdang.buy2.productlist.widget;

import android.widget.ScrollView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 向右滚动(直接滚到右边)
 */
public final class SearchScrollRightRunnable implements Runnable{
    public static ChangeQuickRedirect changeQuickRedirect;

    final SearchKeyWidget searchKeyWidget;

    SearchScrollRightRunnable(SearchKeyWidget searchKeyWidget) {
        this.searchKeyWidget = searchKeyWidget;
    }

    @Override
    public final void run() {
        // If an installed Robust patch handles run, the scroll is skipped.
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,18068,new Class[0],Void.TYPE).isSupported){
            return ;
        }
        searchKeyWidget.scrollView.fullScroll(ScrollView.FOCUS_RIGHT);
    }
}
