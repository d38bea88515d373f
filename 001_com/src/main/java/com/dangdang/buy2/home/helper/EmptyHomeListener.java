/*
 * Gives a do-nothing HomeFeedCallback: every event method has an empty body and getColumnCount
 * reports zero. It can stand in wherever a callback is required without reacting to feed events.
 */
package com.dangdang.buy2.home.helper;

import com.dangdang.buy2.home.display.HomeFeedCallback;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.home.floor.BannerItem;
import com.dangdang.buy2.home.floor.RecommendItem;
import com.dangdang.buy2.recommend.model.ProductAttr;

public class EmptyHomeListener implements HomeFeedCallback {

    @Override
    public final void clearCache() {
    }

    @Override
    public final int getColumnCount() {
        return 0;
    }

    @Override
    public final void onBannerAction(BannerItem banner, String pos, boolean hidden) {
    }

    /**
     * onItemBind, onItemClick, onItemExposed and scrollToTop are left non-final, so a subclass can
     * react to just these events while the rest stay fixed as no-ops.
     */
    @Override
    public void onItemBind(RecommendItem item, ProductAttr offset) {
    }

    @Override
    public void onItemClick(RecommendItem entry) {
    }

    @Override
    public void onItemExposed(RecommendItem entry) {
    }

    @Override
    public final void onRowBind(BaseFloor floor) {
    }

    @Override
    public final void onRowClick(BaseFloor floor) {
    }

    @Override
    public final void onRowExpose(BaseFloor floor) {
    }

    @Override
    public void scrollToTop() {
    }

    @Override
    public final void onType4FloorBound(BaseFloor floor) {
    }

    @Override
    public final void reload() {
    }
}
