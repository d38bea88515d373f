package com.dangdang.buy2.shop.core.callback2;

/**
 * 店铺页面接口
 */
public interface ShopCallback extends ShopSource, ShopStatusCallback {
    /**
     * Turns the page's refreshing state on or off.
     */
    void setRefreshing(boolean refreshing);

    void showMessage(String msg);

    void showLoading(boolean isVisible);

    /** The link of the shop's own template page, or "" when it has none. */
    void setPageUrl(String url);
}
