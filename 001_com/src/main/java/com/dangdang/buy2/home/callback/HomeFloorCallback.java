/*
 * Declares the calls a home-floor screen receives to clear itself, show or hide loading, empty and
 * toast states, add, update or remove a floor, and bind a floor's info or text with its request
 * parameters.
 */
package com.dangdang.buy2.home.callback;

import com.dangdang.buy2.home.component.Floor;
import com.dangdang.buy2.home.component.FloorInfo;

import java.util.Map;

public interface HomeFloorCallback {

    public void clear();

    public void removeFloor(Floor floor);

    public void showLoading();

    public void hideLoading();

    public void showFloor(Floor floor);

    public void updateFloor(Floor floor);

    void showEmpty();

    void showToast(String text, String s);

    void bindFloorInfo(Map<String, String> params, FloorInfo floorInfo);

    void bindFloorText(Map<String, String> params, String data);
}
