package com.dangdang.buy2.shop.core.ui;

/**
 * The activity that hosts a shop page: it builds its views, shows the loading overlay and the main
 * content, answers the back key and shows the header's title and background.
 */
public interface ShopHost {
    void initViews();

    void setShopLoading(boolean isVisible);

    void setMainVisible(boolean isVisible);

    boolean hasBackHandled();

    void setHeaderTitle(String title);

    void loadBackgroundImage(String imageUrl);
}
