package com.dangdang.buy2.homepage.presenter;

import com.dangdang.buy2.homepage.floor.FloorBase;
import com.dangdang.buy2.homepage.floor.HomePageLoadResult;

import java.util.List;

/**
 * One content tab of the profile page: gets its page of floors, and redraws a floor whose count changed.
 */
public interface CountCallback {
    void onDataLoaded(List<FloorBase> floorList, HomePageLoadResult result);

    void notifyItemChanged(int position);
}
