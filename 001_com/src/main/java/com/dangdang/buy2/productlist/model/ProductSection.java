/*
 * Titled section listing IndexRange entries, each a start and end index stored as given with no
 * ordering check.
 */
package com.dangdang.buy2.productlist.model;

import java.util.ArrayList;

public class ProductSection {
    public String title;
    public ArrayList<IndexRange> items;

    public static final class IndexRange {
        public int end;
        public int start;

        public IndexRange(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }
}
