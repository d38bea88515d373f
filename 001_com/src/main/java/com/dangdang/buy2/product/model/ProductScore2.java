/*
 * A plain Serializable record of fields about a product's score and comments, with no logic of its
 * own. Any field left unset reads as its default: null for strings, 0 for the ints and 0.0 for
 * score.
 */
package com.dangdang.buy2.product.model;

import java.io.Serializable;

public class ProductScore2 implements Serializable {
    public int anonymous;
    public String commentContent;
    public int commentCount;
    public String commentDate;
    public String commentId;
    public String content;
    public String imageUrl;
    public int isPublish;
    public int isRevealKey;
    public String lastCreateDate;
    public String longCommentDate;
    public String longCommentId;
    public String mainProductId;
    public String pointRule;
    public String productCategory;
    public String productId;
    public String productImg;
    public String productMedium;
    /**
     * This is the only fractional field. Every other number in the class is an int.
     */
    public double score;
    public String shopId;
    public int switchState;
    public String title;
}
