package com.dangdang.buy2.home.main;

import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.PitFloor;

public interface HomeView extends HomeItemView {
    void onLoadFinished();

    void showBanner(PitFloor pitFloor);

    void showItem(BaseFloor baseFloor, int i);

    /** Asks the presenter for the page data again. */
    void showEmptyState();

    /** After a failed load, resets the header to its default while the list is still empty. */
    void applyDefaultHeaderIfEmpty();

}
