/*
 * A generic page of results: a list of T items plus paging data. Both fields start non-null and
 * empty; setPageInfo can later replace pageInfo with any value, null included.
 */
package com.dangdang.buy2.commentcentre.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

public class CommentListInfo<T>  {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ArrayList<T> productList = new ArrayList<T>();
    public PageInfo pageInfo = new PageInfo();
    public static class PageInfo {
        public int pageIndex;
        public int pageSize;
        public boolean isLast;
    }

    public void setPageInfo(PageInfo pageInfo) {
        this.pageInfo = pageInfo;
    }
}
