/*
 * A filter row model with view type 24. It holds named options, each carrying a weight and a
 * value.
 */
package com.dangdang.buy2.legend.bean;

import com.dangdang.buy2.legendfunny.data.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class FilterList extends BaseModel {
    public List<FilterOption> options = new ArrayList();

    public FilterList() {
        this.viewType = 24;
    }

    public static final class FilterOption {
        public String name;
        public float weight;
        public String value;
    }
}
