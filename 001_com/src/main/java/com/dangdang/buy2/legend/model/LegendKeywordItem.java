package com.dangdang.buy2.legend.model;

import com.dangdang.buy2.legend.filter2.FilterType;

/**
 * One chip of the search key bar (a FilterType: the keyword, the category that narrowed the
 * search, or another filter such as a guide's assist word); a category chip also keeps the
 * category it stands for.
 */
public class LegendKeywordItem extends FilterType {
    public String id;
    public String name;
    public String path;

    public LegendKeywordItem(String type) {
        super(type);
    }
}
