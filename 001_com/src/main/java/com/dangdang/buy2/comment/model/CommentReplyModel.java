/*
 * Holds one reply to a comment as private string, flag and count fields, plus the inherited
 * rating. Two sets of accessors read the same fields. One set uses the reply-named getters and
 * setters. The other uses row-facing names such as getContent and isPraised, and each of those
 * maps onto one reply-named field. Because the two sets share storage, a value stored through one
 * name shows up under its paired name; for example, setReplyId feeds getContent. Fields hold null,
 * false or 0 until set.
 */
package com.dangdang.buy2.comment.model;

import java.util.List;

public class CommentReplyModel extends BaseCommentModel {
   private String replyId;
   private String replyAuthor;
   private String replyContent;
   private String replyQuote;
   private String replyTitle;
   private String replySubject;
   private String replyMessage;
   private String replyTime;
   private String replyLocation;
   private String replyDevice;
   private int replyLikes;
   private String replyNote;
   private String replyExtra;
   private boolean replyPinned;
   private boolean replyAnonymous;
   /**
    * getReplyTags and getReplyList return this same list reference.
    */
   private List<CommentUserInfoModel> replyTags;
   private boolean replyHidden;
   /**
    * Read by both getReplyScore and getTotalReplyCount.
    */
   private int replyScore;

   public final int getReplyScore() {
      return this.replyScore;
   }

   public final void setReplyScore(int replyScore) {
      this.replyScore = replyScore;
   }

   public final String getReplyTitle() {
      return this.replyTitle;
   }

   public final void setReplyTitle(String replyTitle) {
      this.replyTitle = replyTitle;
   }

   public final String getReplySubject() {
      return this.replySubject;
   }

   public final void setReplySubject(String replySubject) {
      this.replySubject = replySubject;
   }

   public final String getReplyMessage() {
      return this.replyMessage;
   }

   public final void setReplyId(String replyId) {
      this.replyId = replyId;
   }

   public final String getReplyQuote() {
      return this.replyQuote;
   }

   public final void setReplyQuote(String replyQuote) {
      this.replyQuote = replyQuote;
   }

   public final String getReplyAuthor() {
      return this.replyAuthor;
   }

   public final void setReplyAuthor(String replyAuthor) {
      this.replyAuthor = replyAuthor;
   }

   public final String getReplyContent() {
      return this.replyContent;
   }

   public final void setReplyTime(String replyTime) {
      this.replyTime = replyTime;
   }

   public final String getReplyId() {
      return this.replyId;
   }

   public final void setReplyLocation(String replyLocation) {
      this.replyLocation = replyLocation;
   }

   public final boolean isReplyAnonymous() {
      return this.replyAnonymous;
   }

   public final void setReplyDevice(String replyDevice) {
      this.replyDevice = replyDevice;
   }

   public final String getReplyTime() {
      return this.replyTime;
   }

   public final void setReplyExtra(String replyExtra) {
      this.replyExtra = replyExtra;
   }

   public final String getReplyLocation() {
      return this.replyLocation;
   }

   public final void setReplyNote(String replyNote) {
      this.replyNote = replyNote;
   }

   public final String getReplyDevice() {
      return this.replyDevice;
   }

   public final int getReplyLikes() {
      return this.replyLikes;
   }

   public final List<CommentUserInfoModel> getReplyTags() {
      return this.replyTags;
   }

   public final boolean isReplyPinned() {
      return this.replyPinned;
   }

   public final boolean isReplyHidden() {
      return this.replyHidden;
   }

   public final String getReplyExtra() {
      return this.replyExtra;
   }

   public final String getReplyNote() {
      return this.replyNote;
   }

   public final void setReplyTags(List<CommentUserInfoModel> replyTags) {
      this.replyTags = replyTags;
   }

   public final void setReplyAnonymous(boolean replyAnonymous) {
      this.replyAnonymous = replyAnonymous;
   }

   public final void setReplyPinned(boolean replyPinned) {
      this.replyPinned = replyPinned;
   }

   public final void setReplyHidden(boolean replyHidden) {
      this.replyHidden = replyHidden;
   }

   public final void setReplyLikes(int replyLikes) {
      this.replyLikes = replyLikes;
   }

   public final void setReplyMessage(String replyMessage) {
      this.replyMessage = replyMessage;
   }

   public final void setReplyContent(String replyContent) {
      this.replyContent = replyContent;
   }

   // The reply row (CommentReplyVH) reads the fields under the names of the JSON keys CommentJsonParser
   // stores in them: content, userNickName, userHead, isPraise, praiseNum, commentId, the main comment's
   // productId, mainProductId and productCategory, commentTime, replyCount, the main comment's reply count,
   // replyList, replyId and customerId.
   public final boolean isTop() {
      // Shares replyPinned with isReplyPinned, so setReplyPinned decides the result.
      return this.replyPinned;
   }

   public final boolean isBottom() {
      // Reads replyHidden, which setReplyHidden sets.
      return this.replyHidden;
   }

   public final String getContent() {
      // Returns replyId, so text stored with setReplyId comes back both here and from getReplyId.
      return this.replyId;
   }

   public final String getNickName() {
      // The nickname comes from replyContent, so setReplyContent feeds both this and
      // getReplyContent.
      return this.replyContent;
   }

   public final String getHeadUrl() {
      // Reads replyAuthor, the value setReplyAuthor stores.
      return this.replyAuthor;
   }

   public final boolean isPraised() {
      // Backed by replyAnonymous: setPraised and setReplyAnonymous overwrite each other, and
      // isReplyAnonymous reports the same flag.
      return this.replyAnonymous;
   }

   public final void setPraised(boolean praised) {
      this.replyAnonymous = praised;
   }

   public final String getPraiseCount() {
      // Backed by replyTime, so setPraiseCount also changes what getReplyTime returns.
      return this.replyTime;
   }

   public final void setPraiseCount(String praiseCount) {
      this.replyTime = praiseCount;
   }

   public final String getCommentId() {
      // Reads replyLocation, which setReplyLocation writes.
      return this.replyLocation;
   }

   public final String getProductId() {
      // The product id, main product id and category below come from replyMessage, replyQuote and
      // replySubject.
      return this.replyMessage;
   }

   public final String getMainProductId() {
      return this.replyQuote;
   }

   public final String getProductCategory() {
      return this.replySubject;
   }

   public final String getReplyDate() {
      // The date is kept in replyDevice, which setReplyDevice sets.
      return this.replyDevice;
   }

   public final int getSubReplyCount() {
      // This count is read from replyLikes; the total below reads replyScore.
      return this.replyLikes;
   }

   public final int getTotalReplyCount() {
      return this.replyScore;
   }

   public final List<CommentUserInfoModel> getReplyList() {
      return this.replyTags;
   }

   public final void setReplyIdentifier(String replyIdentifier) {
      // Writes replyTitle, the field that getReplyTitle reads.
      this.replyTitle = replyIdentifier;
   }

   public final String getRepliedCustId() {
      // Reads replyNote, which setReplyNote writes.
      return this.replyNote;
   }
}
