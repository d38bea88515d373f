package com.dangdang.buy2.index.model;

import java.util.List;

public final class FloorGroup {

    public String imageUrl;
    public String linkUrl;
    public String title;

    /**
     * Null until assigned; it is not initialised to an empty list.
     */
    public List<IndexItem> items = null;
}
