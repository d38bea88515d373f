/*
 * Serializable record of one book: text metadata, status codes kept as strings or ints, prices as
 * strings, reading progress and download tracking counters. Several fields start with defaults. A
 * new instance therefore reads as fullState "1", isCommon 0, classify "0", not grouped and
 * readProgress "0.0". The download byte counts, id and status start at zero.
 */
package com.dangdang.buy2.bookshelf.model;

import java.io.Serializable;

/**
 *
 * 全民连载书籍基本实体类
 */

public class Product implements Serializable {
    public String title;//书名
    public String author_name;//作者名
    public String kinds;//类别
    public String creation_date;//创建时间
    public String product_name;//书的名字
    public String product_desc;//描述
    public String last_change_date;//时间
    public String product_id;//编号
    public String fullState = "1";//书状态（0：未完本，1：完本，2：已更新）
    public int isRead;//（0：未读，1：已读）
    public int isCommon = 0;//是否公版书(0:否，1:是)
    public int progress;//读完书的进度
    public String classify = "0";//(0:内部，1:新产品马上变内部，2:新产品，3：补充新产品)'
    public String download_url;//书籍下载地址
    public String img_url;
    public int hasauth;//是否是最后五篇免费
    public String sale_price;//原价
    public String discount;
    public boolean is_grouped = false;
    public long currentBytes;
    public long totalBytes;
    public long downloadId;
    public int downloadStatus;
    public String readProgress = "0.0";//阅读进度
}
