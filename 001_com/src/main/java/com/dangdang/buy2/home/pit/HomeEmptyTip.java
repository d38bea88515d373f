package com.dangdang.buy2.home.pit;

/**
 * Last row of a home tab list: the text shown when no more content loads. View type 37.
 */
public class HomeEmptyTip implements ViewTypeItem {
    public String text;

    public HomeEmptyTip(String text) {
        this.text = text;
    }

    @Override
    public final int getViewType() {
        return 37;
    }
}
