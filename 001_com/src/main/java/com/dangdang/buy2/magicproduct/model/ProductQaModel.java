/*
 * Floor model for product Q&A, holding a title, a hint text, a page number and a list of
 * question-and-answer items.
 */
package com.dangdang.buy2.magicproduct.model;

import java.util.ArrayList;

/**
 * Class    : ProductQaModel
 * Document : 商品的qa问题
 */
public final class ProductQaModel extends BaseFloorModel {

    public String title;              // 默认“商品问答”
    public String hintText;           // 默认提示语
    public int pageIndex;             // 页码数

    public ArrayList<QaItem> items;     // qa条目数组


    /**
     * Starts with an empty item list, a default title and hint, and pageIndex 1 rather than 0.
     */
    public ProductQaModel() {
        items = new ArrayList<>();
        hintText = "想知道商品好不好，问问买过的人吧~";
        title = "商品问答";
        pageIndex = 1;
    }

    // 商品问答内容
    public static final class QaItem {
        public int index;
        public String question;       // 问题
        public String answer;         // 回答
    }
}
