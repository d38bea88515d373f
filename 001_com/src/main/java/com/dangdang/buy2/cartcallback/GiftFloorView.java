/*
 * Contract for a gift-floor screen, covering the empty, error, loaded-list and finished states.
 */
package com.dangdang.buy2.cartcallback;

import com.dangdang.buy2.model.GiftFloorModleInfo;

import java.util.List;

public interface GiftFloorView {
    void showEmpty();

    void showError(String message);

    void showGiftFloors(List<GiftFloorModleInfo> modleInfoList);

    void onFinish();
}
