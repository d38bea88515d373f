/*
 * Data for a follow-up comment: its date and text, plus lists of trait models, images and videos,
 * all held in public fields.
 */
package com.dangdang.buy2.magicproduct.model;

import java.util.List;

public class ProductContinueCommentEntity {
    public String continueCommentDate;
    public String continueCommentContent;
    public List<CommentTraitModel> commentTraitModels;
    public List<ProductCommentImageEntity> continueCommentImages;
    public List<ProductCommenVideoEntity> productCommenVideoEntities;

}
