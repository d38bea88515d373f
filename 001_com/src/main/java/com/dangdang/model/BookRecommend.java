/*
 * Serializable holder for one similar-product recommendation: image URL, price, pid, title and
 * request id.
 */
package com.dangdang.model;

import java.io.Serializable;

/**
 * desc: 商品相似推荐itembean
 */
public class BookRecommend implements Serializable {
    public String imageUrl;
    public String price;
    public String pid;
    public String title;
    public String requestId;//统计用
}
