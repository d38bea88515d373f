/*
 * Contract a screen implements so that index logic can drive it. It covers the loading, content,
 * empty and error states, the item list and page index, floor, banner, module and product data,
 * and showing or hiding an IndexSettings event or its popup.
 */
package com.dangdang.buy2.index;

import com.dangdang.buy2.index.model.FloorWrapper;
import com.dangdang.buy2.index.model.ImageItem2;
import com.dangdang.buy2.index.model.IndexItem;
import com.dangdang.buy2.index.model.LiveItem;
import com.dangdang.buy2.index.model.ShareItem;
import com.dangdang.buy2.index.event.IndexSettings;

import java.util.List;

public interface IndexView {
    void hideEvent(IndexSettings indexSettings);

    void hideLoading();

    void refreshView();

    void showBannerData(LiveItem liveItem);

    void showContent();

    void showEmpty();

    void showError();

    void showEvent(IndexSettings indexSettings);

    void showEventPopup(IndexSettings indexSettings);

    void showFloorData(ShareItem shareItem);

    void showIndexItems(List<IndexItem> list);

    void showLoading();

    void showModuleData(ImageItem2 imageItem2);

    void showPageIndex(int i);

    void showProductData(FloorWrapper floorWrapper);
}
