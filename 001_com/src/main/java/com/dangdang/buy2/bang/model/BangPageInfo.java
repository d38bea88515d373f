/*
 * Plain paging data for the recommend list; the fragment's hasMore compares its current page
 * against totalPage.
 */
package com.dangdang.buy2.bang.model;

import com.meituan.robust.ChangeQuickRedirect;

public final class BangPageInfo {

    public static ChangeQuickRedirect patchRedirect;
    public String pageId;
    public int count;
    public int pageIndex;
    public int pageSize;
    public int totalCount;
    public int totalPage;
    public int remain;
    public int next;
}
