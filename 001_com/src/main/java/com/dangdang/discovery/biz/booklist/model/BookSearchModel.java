/*
 * Holds book list search results: hint text, paging data, the mixed rows and a total. Every object
 * field is non-null from construction.
 */
package com.dangdang.discovery.biz.booklist.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

/**
 * 书单搜索
 *
 */
public class BookSearchModel {

    public String showText = "";    //搜索框提示内容（内容显示会向上滚动）
    public PageInfo pageInfo = new PageInfo(); //翻页相关
    public ArrayList<BookSearchFloor> lists = new ArrayList<BookSearchFloor>(); //商品列表
    public int total = 0;

    /**
     * 翻页信息
     */
    public static class PageInfo {
        public static ChangeQuickRedirect changeQuickRedirect;

        public int page_index = 0;//当前页
        public int page_size = 0;//页长
        public int page_count = 0;//总页数
        public int total = 0;//产品数量

        /**
         * Reports the last page once page_index reaches page_count, or once totalCount reaches
         * total. For example, page 2 of 5 with 40 of 40 loaded is last, and with the zero defaults
         * it always returns true.
         */
        public boolean isLastPage(int totalCount) {

            if (page_index >= page_count) {
                return true;
            }
            return totalCount >= total;
        }
    }
}
