/*
 * Contract for a view that receives index page data: single items, product floors to add or
 * remove, coupon sections, tab events, and keyword and hot-word lists. It also reports back its
 * current keyword.
 */
package com.dangdang.buy2.index;

import com.dangdang.buy2.index.model.CouponHelper;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.buy2.index.model.FloorWrapper;
import com.dangdang.buy2.index.model.IndexItem;

import java.util.List;

public interface IndexDataView {
    void addIndexItem(IndexItem indexItem);

    void addProductData(FloorWrapper floorWrapper);

    void addSectionData(CouponHelper couponHelper);

    void addTabEvent(FloorModule floorModule);

    String getKeyword();

    void removeProductData(FloorWrapper floorWrapper);

    void setHotWords(List<String> list);

    void setKeywords(List<String> list);
}
