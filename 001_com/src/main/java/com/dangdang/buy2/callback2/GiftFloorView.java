/*
 * Methods a gift-selection view implements to show loading, an error message, or the gift floor
 * list.
 */
package com.dangdang.buy2.callback2;

import com.dangdang.buy2.model.GiftFloorModleInfo;

import java.util.List;

/** 选择赠品 */
public interface GiftFloorView{
    void showError(String errorMessage);

    void showLoading();

    void showGifts(List<GiftFloorModleInfo> gifts);

    void hideLoading();

}
