/*
 * Holds the gift-card section of a checkout JSON response as Gson-mapped objects. The top level
 * pairs a main page and a sub page, each parsed from the matching key. The main page carries a tip
 * string, its color and show/enable flags. The sub page carries the use type, a used flag and
 * amount, a list of cards, two tip blocks with link events and an unsupported-card message. All
 * types only store and return values: Gson fills the private fields directly by their
 * SerializedName keys, so the accessors play no part in parsing and no call order is needed.
 */
package com.dangdang.buy2.checkout.models.checkoutmainjsonmodel;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class GiftCardEntity {

    /**
     * Gson skips static fields by default, so this field never takes part in parsing; each nested
     * class declares its own copy, typed from the imported Robust library.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null when the response has no mainPage key (likewise subPage), so callers reading nested
     * values must check it first.
     */
    @SerializedName("mainPage")
    private MainPageEntity mainPage;
    @SerializedName("subPage")
    private SubPageEntity subPage;

    public MainPageEntity getMainPage() {
        return mainPage;
    }

    public void setMainPage(MainPageEntity mainPage) {
        this.mainPage = mainPage;
    }

    public SubPageEntity getSubPage() {
        return subPage;
    }

    public void setSubPage(SubPageEntity subPage) {
        this.subPage = subPage;
    }

    /**
     * Both flags are primitive booleans, so a missing or null key leaves them false rather than
     * null, and an absent flag can't be told apart from an explicit false.
     */
    public static class MainPageEntity {

        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("tips")
        private String tips;
        /**
         * tipsColor is kept as raw text; this model does no color parsing, so a malformed value is
         * stored as sent.
         */
        @SerializedName("tipsColor")
        private String tipsColor;
        @SerializedName("isShow")
        private boolean isShow;
        @SerializedName("isEnable")
        private boolean isEnable;

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public boolean isIsShow() {
            return isShow;
        }

        public void setIsShow(boolean isShow) {
            this.isShow = isShow;
        }

        public boolean isIsEnable() {
            return isEnable;
        }

        public void setIsEnable(boolean isEnable) {
            this.isEnable = isEnable;
        }

        public String getTipsColor() {
            return tipsColor;
        }

        public void setTipsColor(String tipsColor) {
            this.tipsColor = tipsColor;
        }
    }

    public static class SubPageEntity {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * giftCardUseType reads as 0 when the key is missing; the same key also appears on each
         * card in CardListEntity as a separate field, and nothing here keeps the two in step.
         */
        @SerializedName("giftCardUseType")
        private int giftCardUseType;

        @SerializedName("used")
        private boolean used;

        /**
         * usedMoney stays a string exactly as sent, so no rounding or number parsing happens in
         * this model.
         */
        @SerializedName("usedMoney")
        private String usedMoney;

        /**
         * cardList is null, not empty, when the key is missing; only an empty JSON array gives an
         * empty list.
         */
        @SerializedName("cardList")
        private List<CardListEntity> cardList;

        @SerializedName("friendlyTips")
        private FriendlyTipsEntity friendlyTips;

        /**
         * activeFriendlyTips has the same JSON shape as friendlyTips but uses its own event class,
         * so the two event lists can't be assigned to each other in Java.
         */
        @SerializedName("activeFriendlyTips")
        private ActiveFriendlyTipsEntity activeFriendlyTips;

        @SerializedName("unSupportTips")
        private String unSupportTips;

        public FriendlyTipsEntity getFriendlyTips() {
            return friendlyTips;
        }

        public void setFriendlyTips(FriendlyTipsEntity friendlyTips) {
            this.friendlyTips = friendlyTips;
        }

        public ActiveFriendlyTipsEntity getActiveFriendlyTips() {
            return activeFriendlyTips;
        }

        public void setActiveFriendlyTips(ActiveFriendlyTipsEntity activeFriendlyTips) {
            this.activeFriendlyTips = activeFriendlyTips;
        }

        public String getUsedMoney() {
            return usedMoney;
        }

        public void setUsedMoney(String usedMoney) {
            this.usedMoney = usedMoney;
        }

        public boolean isUsed() {
            return used;
        }

        public void setUsed(boolean used) {
            this.used = used;
        }

        public int getGiftCardUseType() {
            return giftCardUseType;
        }

        public void setGiftCardUseType(int giftCardUseType) {
            this.giftCardUseType = giftCardUseType;
        }

        public List<CardListEntity> getCardList() {
            return cardList;
        }

        public void setCardList(List<CardListEntity> cardList) {
            this.cardList = cardList;
        }

        public String getUnSupportTips() {
            return unSupportTips;
        }

        public void setUnSupportTips(String unSupportTips) {
            this.unSupportTips = unSupportTips;
        }

        public static class CardListEntity {

            public static ChangeQuickRedirect changeQuickRedirect;

            @SerializedName("name")
            private String name;
            @SerializedName("imgUrl")
            private String imgUrl;
            @SerializedName("amt")
            private String amt;
            @SerializedName("giftCardUseType")
            private int giftCardUseType;
            @SerializedName("tips")
            private String tips;
            /**
             * available and used are separate per-card flags; the sub page's own used flag and
             * usedMoney are not tied to these values by any code here.
             */
            @SerializedName("available")
            private boolean available;
            @SerializedName("used")
            private boolean used;
            @SerializedName("reason")
            private String reason;
            @SerializedName("inputAmt")
            private String inputAmt;
            /**
             * Declared as Object, so Gson picks the Java type from the JSON value: a string stays
             * a String, a number becomes a Double, an array a List and an object a map, and
             * readers must check the type before casting.
             */
            @SerializedName("butttonName")
            private Object butttonName;
            @SerializedName("usedMoney")
            private String usedMoney;

            public List<CardListEntity> getMergeItems() {
                return mergeItems;
            }

            public void setMergeItems(List<CardListEntity> mergeItems) {
                this.mergeItems = mergeItems;
            }

            /**
             * mergeItems holds values of this same class, so one card can group others, each with
             * its own mergeItems; Gson parses the nesting to whatever depth the JSON has, and a
             * missing key leaves null.
             */
            @SerializedName("mergeItems")
            private List<CardListEntity> mergeItems;
            @SerializedName("bookTips")
            private String bookTips;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getAmt() {
                return amt;
            }

            public void setAmt(String amt) {
                this.amt = amt;
            }

            public int getGiftCardUseType() {
                return giftCardUseType;
            }

            public void setGiftCardUseType(int giftCardUseType) {
                this.giftCardUseType = giftCardUseType;
            }

            public String getTips() {
                return tips;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }

            public boolean isAvailable() {
                return available;
            }

            public void setAvailable(boolean available) {
                this.available = available;
            }

            public boolean isUsed() {
                return used;
            }

            public void setUsed(boolean used) {
                this.used = used;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getInputAmt() {
                return inputAmt;
            }

            public void setInputAmt(String inputAmt) {
                this.inputAmt = inputAmt;
            }

            public Object getButttonName() {
                return butttonName;
            }

            public void setButttonName(Object butttonName) {
                this.butttonName = butttonName;
            }

            public String getBookTips() {
                return bookTips;
            }

            public void setBookTips(String bookTips) {
                this.bookTips = bookTips;
            }

            public String getUsedMoney() {
                return usedMoney;
            }

            public void setUsedMoney(String usedMoney) {
                this.usedMoney = usedMoney;
            }
        }

        /**
         * Pairs a tips string with a list of events, each holding an int start and length plus a
         * link URL and a color; this model does not relate the numbers to the tips text and leaves
         * their use to the reader.
         */
        public static class FriendlyTipsEntity {

            public static ChangeQuickRedirect changeQuickRedirect;

            @SerializedName("tips")
            private String tips;
            @SerializedName("events")
            private List<EventsEntity> events;

            public String getTips() {
                return tips;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }

            public List<EventsEntity> getEvents() {
                return events;
            }

            public void setEvents(List<EventsEntity> events) {
                this.events = events;
            }

            public static class EventsEntity {

                public static ChangeQuickRedirect changeQuickRedirect;

                /**
                 * start and length default to 0 when their keys are missing, so such an event
                 * reads as start 0, length 0.
                 */
                @SerializedName("start")
                private int start;
                @SerializedName("length")
                private int length;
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

        public static class ActiveFriendlyTipsEntity {
            public static ChangeQuickRedirect changeQuickRedirect;

            @SerializedName("tips")
            private String tips;
            @SerializedName("events")
            private List<EventsEntityX> events;

            public String getTips() {
                return tips;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }

            public List<EventsEntityX> getEvents() {
                return events;
            }

            public void setEvents(List<EventsEntityX> events) {
                this.events = events;
            }

            /**
             * Same four fields and keys as EventsEntity, kept as a distinct class for the
             * activeFriendlyTips list.
             */
            public static class EventsEntityX {

                public static ChangeQuickRedirect changeQuickRedirect;

                @SerializedName("start")
                private int start;
                @SerializedName("length")
                private int length;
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
    }
}
