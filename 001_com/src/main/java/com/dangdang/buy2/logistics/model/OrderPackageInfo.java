/*
 * Holds paging values, an index and a size, together with a list of order items, on top of the
 * status and address from ExpressBase.
 */
package com.dangdang.buy2.logistics.model;

import com.dangdang.model.NewGetOrderExpressInfo;

import java.util.ArrayList;

public class OrderPackageInfo extends ExpressBase {

    private int pageIndex;

    private int pageSize;

    private ArrayList<NewGetOrderExpressInfo.Items> items;

    public final int getPageIndex() {
        return pageIndex;
    }

    public final int getPageSize() {
        return pageSize;
    }

    public final ArrayList<NewGetOrderExpressInfo.Items> getItems() {
        return items;
    }

    public final void setPageIndex(int index) {
        this.pageIndex = index;
    }

    public final void setPageSize(int size) {
        this.pageSize = size;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through getItems; passing
     * null leaves getItems returning null.
     */
    public final void setItems(ArrayList<NewGetOrderExpressInfo.Items> list) {
        this.items = list;
    }

}
