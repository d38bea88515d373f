/*
 * Receives loaded floors with their page options, and is told when the item at a given index has
 * changed.
 */
package com.dangdang.buy2.homepage.actions;

import com.dangdang.buy2.homepage.floor.FloorBase;
import com.dangdang.buy2.homepage.floor.FloorOption;

import java.util.List;

public interface HomePageView {
    void onFloorsLoaded(List<FloorBase> list, FloorOption floorOption);

    void onItemChanged(int i);
}
