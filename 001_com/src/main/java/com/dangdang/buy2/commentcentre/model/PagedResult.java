/*
 * Generic page of items whose list and page info start non-null, so a fresh result reads as empty.
 */
package com.dangdang.buy2.commentcentre.model;

import java.util.ArrayList;

public class PagedResult<T> {

    public ArrayList<T> items = new ArrayList<>();
    public PageInfo2 pageInfo = new PageInfo2();

    public static class PageInfo2 {
        public int page;
        public int pageSize;
        public boolean hasMore;
    }
}
