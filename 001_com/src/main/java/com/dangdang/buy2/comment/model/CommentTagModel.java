/*
 * Final, non-serializable pair of strings for one tag; CommentDetailModel.joinTagNames reads only
 * tagLabel.
 */
package com.dangdang.buy2.comment.model;

public final class CommentTagModel {
   public String tagCode;
   public String tagLabel;
}
