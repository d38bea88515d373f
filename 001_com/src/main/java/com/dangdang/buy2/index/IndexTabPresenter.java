/*
 * Contract for the tab logic of an index page: it adds the main tab from a HomeDataManager with a
 * pageId and recopId, binds an adapter to items, applies product floors, and holds an
 * IndexSettings event.
 */
package com.dangdang.buy2.index;

import com.dangdang.buy2.index.adapter.HomeAdapter;
import com.dangdang.buy2.index.main.HomeDataManager;
import com.dangdang.buy2.index.model.FloorWrapper;
import com.dangdang.buy2.index.model.IndexItem;
import com.dangdang.buy2.index.event.IndexSettings;

import java.util.List;

public interface IndexTabPresenter {
    void addMainTab(HomeDataManager homeDataManager, String pageId, String recopId);

    void applyProductData(FloorWrapper floorWrapper);

    void bindAdapter(HomeAdapter homeAdapter, List<IndexItem> list);

    IndexSettings getEvent();

    void setEvent(IndexSettings indexSettings);
}
