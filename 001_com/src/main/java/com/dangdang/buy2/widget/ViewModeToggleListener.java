/*
 * Switches the CmsWebView list between the single-column listAdapter and the gridAdapter. The
 * button's tag records the current mode: "l" leads to the grid, and any other tag leads back to
 * the list. Each switch refills the target adapter from goodsListCopy and swaps it into listView.
 * It then remaps the first visible position and flips the tag and background.
 */
package com.dangdang.buy2.widget;

import android.view.View;
import android.widget.TextView;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 切换图列表样式按钮的监听器
 */
@NBSInstrumented
public final class ViewModeToggleListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;
    final TextView toggleButton;
    final CmsWebView webView;//持有对象

    ViewModeToggleListener(CmsWebView webView,TextView toggleButton) {
        this.webView = webView;
        this.toggleButton = toggleButton;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
    	if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 20741, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
    		return;
        }
    	
    	// Read before the adapter is swapped, because the position belongs to the old adapter.
    	int firstPos = webView.listView.getFirstVisiblePosition();
        // The tag must already be set; a null tag fails here.
        if(toggleButton.getTag().equals("l")){
        	//切换为双图
        	webView.useGridAdapter = true;
    		webView.gridAdapter.clearGoods();
            webView.gridAdapter.appendGoods(webView.goodsListCopy);
            webView.listView.setAdapter(webView.gridAdapter);
            // List to grid: 5 becomes (5 + 1) / 2 + 1 = 4 with integer division, and 0 stays 0.
            firstPos = firstPos > 0 ? (firstPos + 1)/2 + 1 : firstPos;
            // The jump is skipped when the target row would lie past the grid's rows.
            if(webView.gridAdapter.getCount() > firstPos){
            	webView.listView.setSelection(firstPos);
            }
            toggleButton.setTag("b");
            toggleButton.setBackgroundResource(R.drawable.list_smallpic);
        }else{
        	//切换为单图
        	webView.useGridAdapter = false;
        	webView.listAdapter.clear();
            webView.listAdapter.appendProducts(webView.goodsListCopy);
            webView.listView.setAdapter(webView.listAdapter);
            // Grid to list: 4 becomes (4 + 1) * 2 - 1 = 9, and 0 stays 0.
            firstPos = firstPos > 0 ? (firstPos + 1)*2 - 1 : firstPos;
            if(webView.listAdapter.getCount() > firstPos){
            	webView.listView.setSelection(firstPos);
            }
            toggleButton.setTag("l");
            toggleButton.setBackgroundResource(R.drawable.list_largepic);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
