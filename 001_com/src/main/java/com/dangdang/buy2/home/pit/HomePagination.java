package com.dangdang.buy2.home.pit;

import org.json.JSONObject;

/**
 * Paging counters of a recommendation search ("result_info"): the page just answered and the
 * number of pages. More pages follow while current is below total.
 */
public final class HomePagination {
    public int current;
    public int total;

    public final void parseResultInfo(JSONObject json) {
        this.current = json.optInt("current_page");
        this.total = json.optInt("total_page");
    }
}
