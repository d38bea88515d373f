/*
 * Holds the data for one large-image entry: a list of image URLs, a title, an author and the
 * linked book.
 */
package com.dangdang.discovery.biz.richdiscovery.model.richdetail;

import java.io.Serializable;
import java.util.List;

public class RichDetailBigImageModel implements Serializable {

    // 图片列表
    public List<String> imgUrl;
    // 标题
    public String title;
    // 作者名
    public String author;
    // 书id
    public String bookId;
    // 书名
    public String bookName;

}
