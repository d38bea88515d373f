package com.dangdang.buy2.model;

import org.json.JSONObject;

/**
 * Paging of a scene rank list: SceneBangFragment asks for more while its page number is below
 * pageCount. A key missing from the response keeps the earlier value.
 */
public class SceneBangPageInfo {
    public int pageCount;

    public void parser(JSONObject json) {
        if (json == null) {
            return;
        }
        pageCount = json.optInt("pageCount", pageCount);
    }
}
