package com.dangdang.buy2.home.main;

import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.pit.PitFloor;

public interface HomeView extends HomeItemView {
    void onLoadFinished();

    void showBanner(PitFloor pitFloor);

    void showItem(BaseFloor baseFloor, int i);

}
