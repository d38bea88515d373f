/*
 * parse reads both counts; a missing key gives 0, and a null object keeps the earlier values.
 */
package com.dangdang.buy2.model;

import java.io.Serializable;
import org.json.JSONObject;

/**
 * Paging state of the red-packet list answer.
 */
public class RedPaperPageModel implements Serializable {
    public int pageCount;
    public int pageIndex;

    public void parse(JSONObject json) {
        if (json == null) {
            return;
        }
        pageCount = json.optInt("pageCount");
        pageIndex = json.optInt("pageIndex");
    }
}
