/*
 * A review tag on the product detail page, holding an id, filter type, name, count and sort order.
 */
package com.dangdang.model;

/**
 * 商详页评论标签
 */
public class ProductCommentLabel {
    public String label_id;     // 标签id
    public String filter_type;  // 过滤分类
    public String name;         // 标签名
    public int num;             // 数量
    public String sortType;     // 排序方式
    
    public ProductCommentLabel() {
        
    }
    
    /**
     * This constructor leaves label_id and sortType null.
     */
    public ProductCommentLabel(String name, int num, String filter_type) {
        this.name = name;
        this.num = num;
        this.filter_type = filter_type;
    }
}
