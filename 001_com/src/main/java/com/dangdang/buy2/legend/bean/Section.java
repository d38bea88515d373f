/*
 * Groups product entries under a title and subtitle, with an optional header entry and a
 * visibility flag. The caller chooses the view type at construction.
 */
package com.dangdang.buy2.legend.bean;

import com.dangdang.buy2.legendfunny.data.BaseModel;

import java.util.List;

public class Section extends BaseModel {
    public String title;
    public String subtitle;

    public boolean visible;
    public List<ProductEntry> items;
    public ProductEntry header;

    public Section(int viewType) {
        this.viewType = viewType;
    }
}
