package com.dangdang.buy2.magicproduct.action;

/**
 * Actions of the product page that the page presenter hands out through getAdapterHelper().
 */
public interface MagicAdapterHelper {
    void buyNow();

    void confirmGroupBuy();

    void buyGroup(boolean joinGroup);

    void writeComment(String url);

    void openPriceReductionNotify();

    void openArrivalNotify();

    void contactCustomerService();

    void toggleFavorite();
}
