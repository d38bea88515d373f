/*
 * Base hook for page lifecycle events that holds the context, the presenter and the page id. Its
 * three callbacks do nothing here, and pageId stays 0 unless the context is a NormalActivity.
 */
package com.dangdang.buy2.shop.core.presenter;

import android.content.Context;

import com.dangdang.buy2.base.NormalActivity;

public class PageLifecycle {
    public ShopPresenter presenter;
    public int pageId;

    public Context context;

    public PageLifecycle(Context context, ShopPresenter presenter) {
        this.context = context;
        this.presenter = presenter;
        if (context instanceof NormalActivity) {
            pageId = ((NormalActivity) context).getPageID();
        }
    }

    /**
     * 页面启动
     */
    public void onResume() {

    }

    /**
     * activity暂停
     */
    public void onPause() {
    }

    /**
     * 页面销毁
     */
    public void onDestroyView() {
    }
}
