package com.dangdang.buy2.shop.core.contract;

/**
 * The shop page's main view as its activity drives it: the back key, the go-top button and the
 * header's submit button.
 */
public interface ShopViewContract {
    boolean handleBackPressed();

    void setGoTopVisible(boolean visible);

    void updateSubmitButton(String url);
}
