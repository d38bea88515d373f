package com.dangdang.model;

/**
 * likeNum is an int, while commentNum is kept as a string.
 */
public class WriteBook extends Entry {
    public String bookId; //编写书籍Id
    public String bookTitle; //书籍标题
    public String bookAttachUrl; //图片地址
    public String bookTypeName; //书籍标签
    public String bookContent; //书籍描述
    public String customerId;
    public String commentNum; //评论个数
    public int likeNum; //点赞个数
    public String creationDate; //创建时间
    public boolean isLiked; //是否点过赞
}
