package com.dangdang.buy2.recommend.model;

import java.io.Serializable;

/**
 * Title and subtitle default to empty strings, so unset values read as empty rather than null.
 */
public class RecommendExtra implements Serializable {
    public String title = "";
    public String subtitle = "";
}
