/*
 * Extends HomeLayoutView with showing a pit floor and removing or selecting tabs by position.
 */
package com.dangdang.buy2.home.main;

import com.dangdang.buy2.home.pit.PitFloor;

public interface HomeDataView extends HomeLayoutView {

    void showPitFloor(PitFloor mPitFloor);

    void removeTab(int position);

    void selectTab(int position);
}
