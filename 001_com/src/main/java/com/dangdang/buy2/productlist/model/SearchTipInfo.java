package com.dangdang.buy2.productlist.model;

import java.io.Serializable;
import java.util.List;

/**
 * Tip shown when a search finds few results: its text and the ranges of it drawn highlighted.
 */
public class SearchTipInfo implements Serializable {
    public String text;
    public List<HighlightRange> highlights;

    /**
     * Characters [start, start + length) of the tip text.
     */
    public static class HighlightRange implements Serializable {
        public int start;
        public int length;
    }
}
