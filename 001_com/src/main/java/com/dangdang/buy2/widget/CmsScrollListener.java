/*
 * Drives paging and the floating button of a CmsWebView list from scroll events. When the list
 * settles near its end, it either requests the next gift-list page or, in tab mode, loads the
 * selected tab's page. The first visible row alone decides whether the button is shown. All paging
 * state it reads and changes (currentPage, loadingMore, noMorePages) lives on the shared
 * CmsWebView.
 */
package com.dangdang.buy2.widget;

import android.view.View;
import android.widget.AbsListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CmsScrollListener implements AbsListView.OnScrollListener {
    public static ChangeQuickRedirect changeRedirect;
    final CmsWebView webView;//持有对象

    CmsScrollListener(CmsWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    	if (PatchProxy.proxy(new Object[]{view, scrollState}, this, changeRedirect, false, 20743, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported) {
    		return;
        }

        // The last visible row must be within 30% of goodsCount of the end. With goodsCount 20 and
        // 50 rows, 0.3 * 20 = 6, so this fires once the last visible position reaches 43. The list
        // must also be idle, and pages must remain.
        if(!webView.hasTabs && !webView.loadingMore && view.getLastVisiblePosition() >= (view.getCount() - 1) - (int) (webView.goodsCount * 0.3f)
                && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
                && webView.currentPage < webView.totalPages) {
                if(webView.footerHintText != null) {
                    webView.footerHintText.setText(webView.loadingText);
                }

                if(webView.loadingProgress != null){
                    webView.loadingProgress.setVisibility(View.VISIBLE);
                }

                // currentPage is advanced before the request, so after page 1 the request asks for
                // page 2.
                webView.currentPage += 1;
                webView.requestGiftList(webView.pageKey, String.valueOf(webView.currentPage));
       }else if(webView.hasTabs  && !webView.noMorePages && view.getLastVisiblePosition() >= view.getCount()-1){
    	   webView.loadTabPage(webView.selectedIndex, true);
    	   // Set after the load, so later scroll-state changes skip this branch while the flag
    	   // stays true.
    	   webView.noMorePages = true;
       }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    	if (PatchProxy.proxy(new Object[]{view, firstVisibleItem, visibleItemCount, totalItemCount}, this, changeRedirect, false, 20744, new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
    		return;
        }
        //返回顶部按钮显示和隐藏的逻辑判断
        webView.menuButton.setVisibility(firstVisibleItem == 0 ? View.GONE : View.VISIBLE);
    }

}
