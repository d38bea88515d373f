/*
 * Row model holding a view type, a ProductBook, a position, a selection flag and a date. Each
 * setter returns this, so a row can be built in one chained expression, such as new
 * LeadinBookFloorModel().setViewType(t).setPos(i).setSelected(false). The getters cover only the
 * view type and the position, and the remaining fields are read directly.
 */
package com.dangdang.discovery.biz.booklist.model;

import com.dangdang.discovery.model.ProductBook;
import com.meituan.robust.ChangeQuickRedirect;

public class LeadinBookFloorModel {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int viewType;
    public ProductBook productBook;
    public int pos;
    public boolean isSelected;
    public String date;

    public int getViewType() {
        return viewType;
    }

    public int getPos() {
        return pos;
    }

    public LeadinBookFloorModel setViewType(int viewType) {
        this.viewType = viewType;
        return this;
    }

    public LeadinBookFloorModel setPos(int pos) {
        this.pos = pos;
        return this;
    }

    public LeadinBookFloorModel setDate(String date) {
        this.date = date;
        return this;
    }

    public LeadinBookFloorModel setSelected(boolean selected) {
        isSelected = selected;
        return this;
    }

    public LeadinBookFloorModel setProductBook(ProductBook productBook) {
        this.productBook = productBook;
        return this;
    }

}
