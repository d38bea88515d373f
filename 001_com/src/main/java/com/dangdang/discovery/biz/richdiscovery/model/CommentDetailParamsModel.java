/*
 * Plain holder of a comment's id and type, its product ids and category, and source and
 * click-origin strings.
 */
package com.dangdang.discovery.biz.richdiscovery.model;

public class CommentDetailParamsModel {
    public String commentId;
    public int commentType;
    public String productId;
    public String productCategory;
    public String mainProductId;
    public String sourceId;
    public String clickFrom;

    public CommentDetailParamsModel() {

    }

}
