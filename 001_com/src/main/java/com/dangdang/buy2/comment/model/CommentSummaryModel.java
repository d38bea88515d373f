package com.dangdang.buy2.comment.model;

/**
 * Holds summary display data behind plain accessors: seventeen strings, two flags and one count,
 * plus the inherited rating. Most setters store their argument as given. The two flag setters take
 * no argument and can only turn their flag on. Nothing in the class sets a flag back to false, so
 * once a flag is set it stays true for that object.
 */
public class CommentSummaryModel extends BaseCommentModel {
   private String summaryTitle;
   private String summarySubtitle;
   private String summaryImage;
   private String summaryLink;
   private String summaryBadge;
   private String summaryFooter;
   private String summaryDesc;
   private String summaryDate;
   private String summaryAuthor;
   private String summaryStatus;
   private boolean summaryFlagged;
   private boolean summaryVisible;
   private String summaryContent;
   private String summaryLabel;
   private String summaryNote;
   private String summaryRemark;
   /**
    * 0 until setSummaryCount runs; any int is stored without a check.
    */
   private int summaryCount;
   private String summaryUrl;
   private String summaryIcon;
   private String summaryColor;

   public final int getSummaryCount() {
      return this.summaryCount;
   }

   public final void setSummaryCount(int summaryCount) {
      this.summaryCount = summaryCount;
   }

   public final void setSummaryUrl(String summaryUrl) {
      this.summaryUrl = summaryUrl;
   }

   public final void setSummaryIcon(String summaryIcon) {
      this.summaryIcon = summaryIcon;
   }

   public final void setSummaryColor(String summaryColor) {
      this.summaryColor = summaryColor;
   }

   public final String getSummaryImage() {
      return this.summaryImage;
   }

   public final void setSummaryImage(String summaryImage) {
      this.summaryImage = summaryImage;
   }

   public final void setSummaryBadge(String summaryBadge) {
      this.summaryBadge = summaryBadge;
   }

   public final String getSummaryLabel() {
      return this.summaryLabel;
   }

   public final void setSummaryLabel(String summaryLabel) {
      this.summaryLabel = summaryLabel;
   }

   public final String getSummaryNote() {
      return this.summaryNote;
   }

   public final void setSummaryNote(String summaryNote) {
      this.summaryNote = summaryNote;
   }

   public final String getSummaryRemark() {
      return this.summaryRemark;
   }

   public final void setSummaryRemark(String summaryRemark) {
      this.summaryRemark = summaryRemark;
   }

   public final String getSummaryContent() {
      return this.summaryContent;
   }

   public final void setSummaryContent(String summaryContent) {
      this.summaryContent = summaryContent;
   }

   /**
    * A boolean read through a get-prefixed name; it returns false until setSummaryFlagged runs.
    */
   public final boolean getSummaryFlagged() {
      return this.summaryFlagged;
   }

   /**
    * Takes no argument, so calling it any number of times leaves the flag true; only a new object
    * starts with false.
    */
   public final void setSummaryFlagged() {
      this.summaryFlagged = true;
   }

   /**
    * False until setSummaryVisible runs.
    */
   public final boolean getSummaryVisible() {
      return this.summaryVisible;
   }

   /**
    * The same one-way switch as setSummaryFlagged, applied to summaryVisible.
    */
   public final void setSummaryVisible() {
      this.summaryVisible = true;
   }

   public final String getSummaryTitle() {
      return this.summaryTitle;
   }

   public final void setSummaryTitle(String summaryTitle) {
      this.summaryTitle = summaryTitle;
   }

   public final String getSummarySubtitle() {
      return this.summarySubtitle;
   }

   public final void setSummarySubtitle(String summarySubtitle) {
      this.summarySubtitle = summarySubtitle;
   }

   public final String getSummaryLink() {
      return this.summaryLink;
   }

   public final void setSummaryLink(String summaryLink) {
      this.summaryLink = summaryLink;
   }

   public final String getSummaryFooter() {
      return this.summaryFooter;
   }

   public final void setSummaryFooter(String summaryFooter) {
      this.summaryFooter = summaryFooter;
   }

   public final String getSummaryDesc() {
      return this.summaryDesc;
   }

   public final void setSummaryDesc(String summaryDesc) {
      this.summaryDesc = summaryDesc;
   }

   public final String getSummaryDate() {
      return this.summaryDate;
   }

   public final void setSummaryDate(String summaryDate) {
      this.summaryDate = summaryDate;
   }

   public final String getSummaryAuthor() {
      return this.summaryAuthor;
   }

   public final void setSummaryAuthor(String summaryAuthor) {
      this.summaryAuthor = summaryAuthor;
   }

   public final String getSummaryStatus() {
      return this.summaryStatus;
   }

   public final void setSummaryStatus(String summaryStatus) {
      this.summaryStatus = summaryStatus;
   }
}
