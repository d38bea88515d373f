/*
 * Models the subPage JSON object of the book extraction code data, parsed by Gson. It carries the
 * amount, used state, image, name and availability text, plus friendly tips whose events describe
 * styled, linked spans. The outer class and both nested classes implement Serializable, so the
 * whole object graph can go through Java serialization. That serialization skips the static
 * ChangeQuickRedirect fields.
 */
package com.dangdang.buy2.checkout.models.checkoutmainjsonmodel;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class BookExtractionSubPage implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The amount arrives as a string and is returned unchanged; nothing here parses or formats it
     * as a number.
     */
    @SerializedName("amt")
    private String amt;
    @SerializedName("isUsed")
    private boolean isUsed;
    @SerializedName("imgUrl")
    private String imgUrl;
    @SerializedName("name")
    private String name;
    /**
     * Null when the key is absent, so code that reads events must check both this object and its
     * list.
     */
    @SerializedName("friendlyTips")
    private FriendlyTipsEntity friendlyTips;

    @SerializedName("unavailableTips")
    private String unavailableTips;

    /**
     * This flag and the field of the same JSON name inside friendlyTips are separate fields read
     * from different levels of the JSON, and nothing keeps them in step.
     */
    @SerializedName("canUseBookExtractionCode")
    private boolean canUseBookExtractionCode;

    @SerializedName("unavailableMemo")
    private String unavailableMemo;

    public String getUnavailableMemo() {
        return unavailableMemo;
    }

    public void setUnavailableMemo(String unavailableMemo) {
        this.unavailableMemo = unavailableMemo;
    }

    public boolean isCanUseBookExtractionCode() {
        return canUseBookExtractionCode;
    }

    public void setCanUseBookExtractionCode(boolean canUseBookExtractionCode) {
        this.canUseBookExtractionCode = canUseBookExtractionCode;
    }

    public String getUnavailableTips() {
        return unavailableTips;
    }

    public void setUnavailableTips(String unavailableTips) {
        this.unavailableTips = unavailableTips;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public boolean isUsed() {
        return isUsed;
    }

    public void setUsed(boolean used) {
        isUsed = used;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public FriendlyTipsEntity getFriendlyTips() {
        return friendlyTips;
    }

    public void setFriendlyTips(FriendlyTipsEntity friendlyTips) {
        this.friendlyTips = friendlyTips;
    }

    public static class FriendlyTipsEntity implements Serializable{
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("tips")
        private String tips;
        @SerializedName("canUseBookExtractionCode")
        private boolean canUseBookExtractionCode;
        /**
         * start  开始下标  length 长度 color 颜色
         */
        @SerializedName("events")
        private List<EventEntity> events;

        /**
         * Returns the list Gson built, an ArrayList by default, or null when the key is absent;
         * the class has no setter for it, so the field is filled only by deserialization.
         */
        public List<EventEntity> getEvents() {
            return events;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public boolean isCanUseBookExtractionCode() {
            return canUseBookExtractionCode;
        }

        public void setCanUseBookExtractionCode(boolean canUseBookExtractionCode) {
            this.canUseBookExtractionCode = canUseBookExtractionCode;
        }
    }

    /**
     * Describes one styled and linked span. Start and length are plain ints with no bounds check
     * here: a start of 2 and a length of 4 covers indexes 2 through 5, so a consumer must clamp
     * them to the length of the text.
     */
    public static class EventEntity implements Serializable{
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("start")
        private int start;
        @SerializedName("length")
        private int length;
        /**
         * Null when the JSON omits it; like color, it is stored without parsing.
         */
        @SerializedName("linkUrl")
        private String linkUrl;
        @SerializedName("color")
        private String color;

        public int getStart() {
            return start;
        }

        public void setStart(int start) {
            this.start = start;
        }

        public int getLength() {
            return length;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }


}
