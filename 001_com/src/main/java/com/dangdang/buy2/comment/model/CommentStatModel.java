package com.dangdang.buy2.comment.model;

/**
 * Holds twelve strings and one count for a statistic, plus the inherited rating, behind plain
 * getters and setters. Each setter stores its argument as given, with no checks, and each getter
 * returns it. The strings are null and statCount is 0 until they are set. These setters return
 * void. setRating returns a BaseCommentModel, so a chain that starts with it cannot reach these
 * setters without a cast.
 */
public class CommentStatModel extends BaseCommentModel {
   /**
    * Key and value are separate strings; nothing in this class ties them to each other or to
    * statCount.
    */
   private String statKey;
   private String statValue;
   private String statUnit;
   private String statLabel;
   private String statFooter;
   private String statColor;
   private String statIcon;
   private String statTip;
   private String statPrefix;
   private String statSuffix;
   private String statNote;
   private String statHint;
   /**
    * 0 until setStatCount runs; any int is stored, negative values included.
    */
   private int statCount;

   public final int getStatCount() {
      return this.statCount;
   }

   public final void setStatTip(String statTip) {
      this.statTip = statTip;
   }

   public final void setStatHint(String statHint) {
      this.statHint = statHint;
   }

   public final void setStatKey(String statKey) {
      this.statKey = statKey;
   }

   public final void setStatValue(String statValue) {
      this.statValue = statValue;
   }

   public final void setStatUnit(String statUnit) {
      this.statUnit = statUnit;
   }

   public final void setStatLabel(String statLabel) {
      this.statLabel = statLabel;
   }

   public final void setStatIcon(String statIcon) {
      this.statIcon = statIcon;
   }

   public final void setStatColor(String statColor) {
      this.statColor = statColor;
   }

   public final void setStatSuffix(String statSuffix) {
      this.statSuffix = statSuffix;
   }

   public final void setStatPrefix(String statPrefix) {
      this.statPrefix = statPrefix;
   }

   public final void setStatNote(String statNote) {
      this.statNote = statNote;
   }

   public final void setStatFooter(String statFooter) {
      this.statFooter = statFooter;
   }

   public final void setStatCount(int statCount) {
      this.statCount = statCount;
   }

   public final String getStatTip() {
      return this.statTip;
   }

   public final String getStatHint() {
      return this.statHint;
   }

   public final String getStatKey() {
      return this.statKey;
   }

   public final String getStatValue() {
      return this.statValue;
   }

   public final String getStatUnit() {
      return this.statUnit;
   }

   public final String getStatLabel() {
      return this.statLabel;
   }

   public final String getStatIcon() {
      return this.statIcon;
   }

   public final String getStatColor() {
      return this.statColor;
   }

   public final String getStatSuffix() {
      return this.statSuffix;
   }

   public final String getStatPrefix() {
      return this.statPrefix;
   }

   public final String getStatNote() {
      return this.statNote;
   }

   public final String getStatFooter() {
      return this.statFooter;
   }
}
