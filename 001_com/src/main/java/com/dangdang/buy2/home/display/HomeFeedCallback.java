package com.dangdang.buy2.home.display;

import com.dangdang.buy2.home.floor.BannerItem;
import com.dangdang.buy2.home.floor.RecommendItem;
import com.dangdang.buy2.home.pit.BaseFloor;
import com.dangdang.buy2.recommend.model.ProductAttr;

/**
 * Item-level events come first, then row (floor) events. The last three methods act on the whole
 * feed.
 */
public interface HomeFeedCallback {
    void onItemClick(RecommendItem button);
    void onItemBind(RecommendItem item, ProductAttr attr);
    void onBannerAction(BannerItem item, String action, boolean final_);
    void onItemExposed(RecommendItem item);

    // floor
    void onRowClick(BaseFloor row);
    void onRowBind(BaseFloor row);
    void onRowExpose(BaseFloor row);
    /** A first-order (type 4) floor was bound: its first-order check is requested. */
    void onType4FloorBound(BaseFloor row);

    void clearCache();
    void scrollToTop();
    int getColumnCount();
    /** Loads the page again, as after a failed load. */
    void reload();
}
