/*
 * Holds a list of BookListTheme items for recommendation; the constructor starts it as an empty
 * ArrayList rather than null.
 */
package com.dangdang.discovery.biz.booklist.model;

import com.dangdang.business.model.BookListTheme;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:书单详情推荐的书单
 */

public class DetailRecommend {
    /**
     * 推荐的书单列表
     */
    public List<BookListTheme> recommendList;


    public DetailRecommend() {
        recommendList=new ArrayList<BookListTheme>();
    }

}
