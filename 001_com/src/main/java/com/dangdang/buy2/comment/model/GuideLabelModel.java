package com.dangdang.buy2.comment.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Parcelable label. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order, or every later field is read from the wrong slot.
 */
public class GuideLabelModel implements Parcelable {
   public static ChangeQuickRedirect changeRedirect;
   private String labelName;
   private String labelCode;
   /**
    * Starts as FALSE, but a parcel can bring back null, so callers unboxing getEnabled must expect
    * null.
    */
   private Boolean enabled = Boolean.FALSE;
   private int position;
   private int level;
   private String labelText = "";
   private int maxCount;
   private int minCount;
   /**
    * The defaults of 1 here and "" for labelText apply only to the no-argument constructor; the
    * Parcel constructor overwrites them.
    */
   private int displayMode = 1;


   public final int getDisplayMode() {
      return this.displayMode;
   }

   public final void setDisplayMode(int displayMode) {
      this.displayMode = displayMode;
   }

   public final int getMaxCount() {
      return this.maxCount;
   }

   public final void setMaxCount(int maxCount) {
      this.maxCount = maxCount;
   }

   public final int getMinCount() {
      return this.minCount;
   }

   public final void setMinCount(int minCount) {
      this.minCount = minCount;
   }

   public final String getLabelText() {
      return this.labelText;
   }

   public final void setLabelText(String labelText) {
      this.labelText = labelText;
   }

   public final int getPosition() {
      return this.position;
   }

   public final void setPosition(int position) {
      this.position = position;
   }

   public final String getLabelName() {
      return this.labelName;
   }

   public final void setLabelName(String labelName) {
      this.labelName = labelName;
   }

   public final String getLabelCode() {
      return this.labelCode;
   }

   public final void setLabelCode(String labelCode) {
      this.labelCode = labelCode;
   }

   public final Boolean getEnabled() {
      return this.enabled;
   }

   public final void setEnabled(Boolean enabled) {
      this.enabled = enabled;
   }

   // Other callers name the same fields by the server's and the editor's words: the label's id is
   // its name (the key of a floor's label map), its content is its code (the text shown), the text
   // typed after it is its labelText, which starts at the label's end (minCount) while the plain
   // text before it ends at the label's start (maxCount), the display mode is its type, enabled is
   // selected and the position is its index (and the count its removal posts).
   public final void setLabelId(String labelId) { setLabelName(labelId); }
   public final String getKey() { return labelName; }
   public final void setLabelContent(String labelContent) { setLabelCode(labelContent); }
   public final String getTitle() { return labelCode; }
   public final String getContent() { return labelText; }
   public final void setContent(String content) { setLabelText(content); }
   public final void setIndex(int index) { setPosition(index); }
   public final int getCount() { return position; }
   public final int getStartIndex() { return minCount; }
   public final void setStartIndex(int startIndex) { setMinCount(startIndex); }
   public final int getEndIndex() { return maxCount; }
   public final void setEndIndex(int endIndex) { setMaxCount(endIndex); }
   public final int getType() { return displayMode; }
   public final boolean isSelected() { return Boolean.TRUE.equals(enabled); }

   public GuideLabelModel() {
   }

   public int describeContents() {
      return 0;
   }

   public GuideLabelModel(Parcel parcel) {
      this.labelName = parcel.readString();
      this.labelCode = parcel.readString();
      byte enabledFlag = parcel.readByte();
      // 0 stands for null, 1 for true, anything else for false
      this.enabled = enabledFlag == 0 ? null : Boolean.valueOf(enabledFlag == 1);
      this.position = parcel.readInt();
      this.level = parcel.readInt();
      this.labelText = parcel.readString();
      this.maxCount = parcel.readInt();
      this.minCount = parcel.readInt();
      this.displayMode = parcel.readInt();
   }

   public void writeToParcel(Parcel parcel, int flags) {
      // When the patch redirect reports the call supported, this method writes nothing to the
      // parcel.
      if (PatchProxy.proxy(new Object[]{parcel, flags}, this, changeRedirect, false, 11117, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
         ;
      } else {
         parcel.writeString(this.labelName);
         parcel.writeString(this.labelCode);
         // Writes 0 for null, 1 for true and 2 for false, which the read side decodes back.
         parcel.writeByte((byte)(this.enabled == null ? 0 : (this.enabled ? 1 : 2)));
         parcel.writeInt(this.position);
         parcel.writeInt(this.level);
         parcel.writeString(this.labelText);
         parcel.writeInt(this.maxCount);
         parcel.writeInt(this.minCount);
         parcel.writeInt(this.displayMode);
      }
   }

   public static final Creator<GuideLabelModel> CREATOR = new GuideLabelModelCreator();
}
