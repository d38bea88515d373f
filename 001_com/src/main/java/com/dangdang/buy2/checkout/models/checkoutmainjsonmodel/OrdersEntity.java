/*
 * Models one order in the checkout JSON as a tree of Gson-bound classes: the order carries shop
 * identity, deposit and balance payment text, shipment choices with an arrival estimate and pickup
 * tip, the customer message box, a product list with a top banner, and gift-package and
 * greeting-card choices. Each nested static class mirrors one nested JSON object, and each field
 * is tied to its key by @SerializedName, so Gson fills the whole tree by reflection without
 * calling the setters. Accessors only read or replace values; none validates, copies or converts.
 * Keys absent from the JSON leave objects null, numbers 0 and booleans false.
 */
package com.dangdang.buy2.checkout.models.checkoutmainjsonmodel;

import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * 订单
 */

public class OrdersEntity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Sequence id of the order as sent; GiftPackageEntity carries its own orderSequenceId key, and
     * nothing here keeps the two equal.
     */
    @SerializedName("orderSequenceId")
    private String orderSequenceId;
    /**
     * Pick-up cabinet details for the order; null when the reply has no pickUpCabinet key.
     */
    @SerializedName("pickUpCabinet")
    private PickUpCabinet pickUpCabinet;
    /**
     * shopId is read as a long, so ids past the int range parse without loss; shopType is a plain
     * int code stored as given.
     */
    @SerializedName("shopId")
    private long shopId;
    @SerializedName("shopName")
    private String shopName;
    @SerializedName("shopType")
    private int shopType;
    /**
     * Deposit part of the payment as a nested desc/price pair; null when the key is absent.
     */
    @SerializedName("depositPayment")
    private DepositPaymentEntity depositPayment;
    /**
     * Balance amount kept as text exactly as sent; this class does no parsing or arithmetic on it.
     */
    @SerializedName("balancePayment")
    private String balancePayment;
    /**
     * When a presale order's balance is due, as sent; shown beside the balance.
     */
    @SerializedName("dueTime")
    private String dueTime;
    /**
     * isAotuSend and aotuSend are two separate fields bound to two different keys, each with its
     * own accessors (getIsAotuSend and getAotuSend); a reply that sends only one key leaves the
     * other false.
     */
    @SerializedName("isAotuSend")
    private boolean isAotuSend;
    /**
     * Likewise isImmediatelyBuy and immediatelyBuy are filled independently from their own keys;
     * read the one whose key the server sends.
     */
    @SerializedName("isImmediatelyBuy")
    private boolean isImmediatelyBuy;
    /**
     * Shipment block; every read of getShipment must allow null, since Gson leaves it unset when
     * the key is absent.
     */
    @SerializedName("shipment")
    private ShipmentEntity shipment;
    /**
     * Customer message box state for this order, read through getCustomerMessage and null when
     * absent.
     */
    @SerializedName("customerMessage")
    private ShopMessage customerMessage;
    /**
     * Holds the products and their banner; the order's items are reached through
     * getProductList().getProducts(), with a null check at each step.
     */
    @SerializedName("productList")
    private ProductListEntity productList;
    @SerializedName("immediatelyBuy")
    private boolean immediatelyBuy;
    @SerializedName("aotuSend")
    private boolean aotuSend;
    /**
     * The field name and key must both stay spelled canModiftyProductCount to keep binding to the
     * JSON; the flag is read through isCanModiftyProductCount.
     */
    @SerializedName("canModiftyProductCount")
    private boolean canModiftyProductCount;
    /**
     * packageInfo and giftPackage are separate blocks with separate keys; neither is derived from
     * or updated with the other.
     */
    @SerializedName("packageInfo")
    private PackageInfoEntity packageInfo;
    @SerializedName("giftPackage")
    private GiftPackageEntity giftPackage;

    public PickUpCabinet getPickUpCabinet() {
        return pickUpCabinet;
    }

    public void setPickUpCabinet(PickUpCabinet pickUpCabinet) {
        this.pickUpCabinet = pickUpCabinet;
    }

    public boolean isCanModiftyProductCount() {
        return canModiftyProductCount;
    }

    public void setCanModiftyProductCount(boolean canModiftyProductCount) {
        this.canModiftyProductCount = canModiftyProductCount;
    }

    public void setOrderSequenceId(String orderSequenceId) {
        this.orderSequenceId = orderSequenceId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public void setDepositPayment(DepositPaymentEntity depositPayment) {
        this.depositPayment = depositPayment;
    }

    public void setBalancePayment(String balancePayment) {
        this.balancePayment = balancePayment;
    }

    /**
     * setIsAotuSend writes only isAotuSend; setAotuSend below writes the separate aotuSend field.
     */
    public void setIsAotuSend(boolean isAotuSend) {
        this.isAotuSend = isAotuSend;
    }

    public void setIsImmediatelyBuy(boolean isImmediatelyBuy) {
        this.isImmediatelyBuy = isImmediatelyBuy;
    }

    public void setShipment(ShipmentEntity shipment) {
        this.shipment = shipment;
    }

    public void setCustomerMessage(ShopMessage customerMessage) {
        this.customerMessage = customerMessage;
    }

    public void setProductList(ProductListEntity productList) {
        this.productList = productList;
    }

    public void setPackageInfo(PackageInfoEntity packageInfo) {
        this.packageInfo = packageInfo;
    }

    public void setGiftPackage(GiftPackageEntity giftPackage) {
        this.giftPackage = giftPackage;
    }

    /**
     * These two write the immediatelyBuy and aotuSend fields, not their is-prefixed twins.
     */
    public void setImmediatelyBuy(boolean immediatelyBuy) {
        this.immediatelyBuy = immediatelyBuy;
    }

    public void setAotuSend(boolean aotuSend) {
        this.aotuSend = aotuSend;
    }

    public String getOrderSequenceId() {
        return orderSequenceId;
    }

    public long getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public int getShopType() {
        return shopType;
    }

    public DepositPaymentEntity getDepositPayment() {
        return depositPayment;
    }

    public String getBalancePayment() {
        return balancePayment;
    }

    /**
     * dueTime has a getter but no setter, so only deserialization or reflection sets it; it stays
     * null when the key is absent.
     */
    public String getDueTime() {
        return dueTime;
    }

    /**
     * Returns the is-prefixed flag; getAotuSend returns the other one.
     */
    public boolean getIsAotuSend() {
        return isAotuSend;
    }

    public boolean getIsImmediatelyBuy() {
        return isImmediatelyBuy;
    }

    public ShipmentEntity getShipment() {
        return shipment;
    }

    public ShopMessage getCustomerMessage() {
        return customerMessage;
    }

    public ProductListEntity getProductList() {
        return productList;
    }

    public PackageInfoEntity getPackageInfo() {
        return packageInfo;
    }

    public GiftPackageEntity getGiftPackage() {
        return giftPackage;
    }

    /**
     * These two getters return the flags bound to the plain immediatelyBuy and aotuSend keys.
     */
    public boolean getImmediatelyBuy() {
        return immediatelyBuy;
    }

    public boolean getAotuSend() {
        return aotuSend;
    }


    /**
     * Deposit line as sent: a description and a price, both text; no formatting or number parsing
     * happens here.
     */
    public static class DepositPaymentEntity {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("desc")
        private String desc;
        @SerializedName("price")
        private String price;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    /**
     * Delivery choices for the order: shipping type and date type as int codes with their display
     * texts, packing type, pickup point and town ids, an expected delivery window as two strings,
     * and two rich-text blocks for arrival estimate and pickup-site tip. The codes are stored as
     * given; this class maps none of them to meaning, and each int defaults to 0 when absent.
     */
    public static class ShipmentEntity {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * shipTypeDesc : 普通快递
         * shipType : 0
         * shipDateTypeDesc : 只双休日、假日送货
         * shipDateType : 0
         * packingType : 0
         * pickUpId : 0
         * pickUpTownId : 0
         */

        @SerializedName("shipTypeDesc")
        private String shipTypeDesc;
        /**
         * shipType and shipDateType are int codes paired with their description strings; nothing
         * here keeps a code and its text in step.
         */
        @SerializedName("shipType")
        private int shipType;
        @SerializedName("shipDateTypeDesc")
        private String shipDateTypeDesc;
        @SerializedName("shipDateType")
        private int shipDateType;
        @SerializedName("packingType")
        private int packingType;
        /**
         * Pickup point and town ids default to 0 when absent, the same value the sample above
         * shows, so 0 cannot be told apart from a missing key.
         */
        @SerializedName("pickUpId")
        private int pickUpId;
        @SerializedName("pickUpTownId")
        private int pickUpTownId;
        /**
         * Start and end of the expected delivery window, kept as unparsed strings; either may be
         * null independently of the other.
         */
        @SerializedName("expectedDeliveryTimeStart")
        private String expectedDeliveryTimeStart;
        @SerializedName("expectedDeliveryTimeEnd")
        private String expectedDeliveryTimeEnd;
        @SerializedName("estimateArrivalDate")
        private EstimateArrivalDateEntity estimateArrivalDate;
        @SerializedName("pickupSiteTips")
        private PickupSiteTipsEntity pickupSiteTips;

        public void setShipType(int shipType) {
            this.shipType = shipType;
        }

        public void setShipTypeDesc(String shipTypeDesc) {
            this.shipTypeDesc = shipTypeDesc;
        }

        public void setShipDateType(int shipDateType) {
            this.shipDateType = shipDateType;
        }

        public void setShipDateTypeDesc(String shipDateTypeDesc) {
            this.shipDateTypeDesc = shipDateTypeDesc;
        }

        public void setPackingType(int packingType) {
            this.packingType = packingType;
        }

        public void setPickUpId(int pickUpId) {
            this.pickUpId = pickUpId;
        }

        public void setPickUpTownId(int pickUpTownId) {
            this.pickUpTownId = pickUpTownId;
        }

        public void setExpectedDeliveryTimeStart(String expectedDeliveryTimeStart) {
            this.expectedDeliveryTimeStart = expectedDeliveryTimeStart;
        }

        public void setExpectedDeliveryTimeEnd(String expectedDeliveryTimeEnd) {
            this.expectedDeliveryTimeEnd = expectedDeliveryTimeEnd;
        }

        public void setPickupSiteTips(PickupSiteTipsEntity pickupSiteTips) {
            this.pickupSiteTips = pickupSiteTips;
        }


        public void setEstimateArrivalDate(EstimateArrivalDateEntity estimateArrivalDate) {
            this.estimateArrivalDate = estimateArrivalDate;
        }

        public int getShipType() {
            return shipType;
        }

        public String getShipTypeDesc() {
            return shipTypeDesc;
        }

        public int getShipDateType() {
            return shipDateType;
        }

        public String getShipDateTypeDesc() {
            return shipDateTypeDesc;
        }

        public int getPackingType() {
            return packingType;
        }

        public int getPickUpId() {
            return pickUpId;
        }

        public int getPickUpTownId() {
            return pickUpTownId;
        }

        public String getExpectedDeliveryTimeStart() {
            return expectedDeliveryTimeStart;
        }

        public Object getExpectedDeliveryTimeEnd() {
            return expectedDeliveryTimeEnd;
        }

        public PickupSiteTipsEntity getPickupSiteTips() {
            return pickupSiteTips;
        }

        public EstimateArrivalDateEntity getEstimateArrivalDate() {
            return estimateArrivalDate;
        }


        /**
         * Arrival-estimate text plus highlight spans, each giving idx, len and a colour string.
         * Unlike the top-tips highlight type, this nested HighlightsEntity has no start/end
         * helpers, and the two same-named classes are distinct types that cannot be assigned to
         * each other.
         */
        public static class EstimateArrivalDateEntity {
            public static ChangeQuickRedirect changeQuickRedirect;
            /**
             * content : 预计09月25日(周一)下午内送达
             * highlights : [{"idx":3,"len":11,"color":"#f24220"}]
             */

            @SerializedName("content")
            private String content;
            @SerializedName("highlights")
            private List<HighlightsEntity> highlights;

            public void setContent(String content) {
                this.content = content;
            }

            public void setHighlights(List<HighlightsEntity> highlights) {
                this.highlights = highlights;
            }

            public String getContent() {
                return content;
            }

            public List<HighlightsEntity> getHighlights() {
                return highlights;
            }

            /**
             * Plain holder for one span's idx, len and color; any range or colour parsing is left
             * to the caller.
             */
            public static class HighlightsEntity {
                public static ChangeQuickRedirect changeQuickRedirect;
                /**
                 * idx : 3
                 * len : 11
                 * color : #f24220
                 */

                @SerializedName("idx")
                private int idx;
                @SerializedName("len")
                private int len;
                @SerializedName("color")
                private String color;

                public void setIdx(int idx) {
                    this.idx = idx;
                }

                public void setLen(int len) {
                    this.len = len;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public int getIdx() {
                    return idx;
                }

                public int getLen() {
                    return len;
                }

                public String getColor() {
                    return color;
                }
            }
        }

        /**
         * Tip for the pickup site: a text and a colour string, both stored as sent and null when
         * missing.
         */
        public static class PickupSiteTipsEntity {
            public static ChangeQuickRedirect changeQuickRedirect;

            @SerializedName("content")
            private String content;
            @SerializedName("color")
            private String color;

            public void setContent(String content) {
                this.content = content;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getContent() {
                return content;
            }

            public String getColor() {
                return color;
            }
        }
    }

    /**
     * State of the customer message box: whether it is displayed, whether it is enabled, and its
     * text. The isIsDisplay and isIsEnable accessor names come from the is-prefixed field names;
     * Gson ignores them and binds by field key.
     */
    public static class ShopMessage {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * isDisplay : true
         * isEnable : true
         */

        @SerializedName("isDisplay")
        private boolean isDisplay;
        @SerializedName("isEnable")
        private boolean isEnable;
        @SerializedName("content")
        private String content;

        public boolean isIsDisplay() {
            return isDisplay;
        }

        public void setIsDisplay(boolean isDisplay) {
            this.isDisplay = isDisplay;
        }

        public boolean isIsEnable() {
            return isEnable;
        }

        public void setIsEnable(boolean isEnable) {
            this.isEnable = isEnable;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * Products of the order with an int showType code stored as-is, the product list, and an
     * optional banner (topTips). products is null, not empty, when the key is missing.
     */
    public static class ProductListEntity {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("showType")
        private int showType;
        @SerializedName("products")
        private List<ProductsEntity> products;
        @SerializedName("topTips")
        private TopTipsEntity topTips;

        public void setShowType(int showType) {
            this.showType = showType;
        }

        public void setTopTips(TopTipsEntity topTips) {
            this.topTips = topTips;
        }

        public void setProducts(List<ProductsEntity> products) {
            this.products = products;
        }

        public int getShowType() {
            return showType;
        }

        public TopTipsEntity getTopTips() {
            return topTips;
        }

        public List<ProductsEntity> getProducts() {
            return products;
        }

        /**
         * Banner text with highlight spans and a flag for whether it may be closed; isTipsCanClose
         * defaults to false when the key is absent, and its setter drops the is prefix
         * (setTipsCanClose).
         */
        public static class TopTipsEntity {

            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * content : 您购买商品均为零售商品已赠送发票
             * isTipsCanClose : false
             * highlights : []
             */

            @SerializedName("content")
            private String content;
            @SerializedName("isTipsCanClose")
            private boolean isTipsCanClose;
            /**
             * Spans over the banner text; may be an empty list, as in the sample, or null when the
             * key is missing.
             */
            @SerializedName("highlights")
            private List<HighlightsEntity> highlights;

            public void setContent(String content) {
                this.content = content;
            }

            public void setHighlights(List<HighlightsEntity> highlights) {
                this.highlights = highlights;
            }


            public String getContent() {
                return content;
            }

            public List<HighlightsEntity> getHighlights() {
                return highlights;
            }

            public boolean isTipsCanClose() {
                return isTipsCanClose;
            }

            /**
             * The assignment needs no this prefix because the parameter name differs from the
             * field, so it writes the field directly.
             */
            public void setTipsCanClose(boolean tipsCanClose) {
                isTipsCanClose = tipsCanClose;
            }

            /**
             * Highlight span for the banner text: the raw idx, len and color plus derived
             * accessors for a start/end range, a colour and a click action.
             */
            public static class HighlightsEntity {
                public static ChangeQuickRedirect changeQuickRedirect;
                /**
                 * idx : 3
                 * len : 11
                 * color : #f24220
                 */

                @SerializedName("idx")
                private int idx;
                @SerializedName("len")
                private int len;
                @SerializedName("color")
                private String color;

                public void setIdx(int idx) {
                    this.idx = idx;
                }

                public void setLen(int len) {
                    this.len = len;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public int getIdx() {
                    return idx;
                }

                public int getLen() {
                    return len;
                }

                public String getColor() {
                    return color;
                }

                /**
                 * Start of the span, returned as idx unchanged.
                 */
                public int getStartIndex() { return idx; }

                /**
                 * End is idx + len, one past the last highlighted position: idx 3 with len 11
                 * gives 14, so positions 3 through 13 are covered; len 0 makes start equal end, an
                 * empty range.
                 */
                public int getEndIndex() { return idx + len; }

                /**
                 * Returns the color field unchanged, such as the sample #f24220; no parsing into a
                 * colour int happens here.
                 */
                @NonNull
                public String getColorString() { return color; }

                /**
                 * Always returns null, so spans built from this type carry no click behaviour.
                 */
                @Nullable
                public ClickableSpan getClickableSpan() { return null; }
            }
        }
    }

    /**
     * Gift wrapping and greeting-card choices for the order: flags for whether the option is
     * shown, disabled and selected, the wrap type id, name, price and images, the greeting card's
     * name, receiver, sender, message, price and images, a conflict message, and several tip
     * strings. All prices are strings kept as sent, all text fields are null when their keys are
     * absent, and the flags default to false.
     */
    public static class GiftPackageEntity {
        
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * showGiftPackage : false
         * disable : false
         * selectGiftPackage : false
         * giftPackageTypeId : 0
         * giftPackageName :
         * giftPackagePrice :
         * packageBigImageUrl :
         * packageLittleImageUrl :
         * selectGreetingCard : false
         * greetingCardName :
         * greetingCardReceiver :
         * greetingCardSender :
         * greetingCardMessage :
         * greetingCardPrice :
         * cardLittleImageUrl :
         * conflictMessage : 由于选择的商家优惠不支持礼品包装，因此本商家不能选择包装
         */

        @SerializedName("showGiftPackage")
        private boolean showGiftPackage;
        /**
         * disable is independent of showGiftPackage and selectGiftPackage; the class does not keep
         * any of the three consistent with the others.
         */
        @SerializedName("disable")
        private boolean disable;
        @SerializedName("selectGiftPackage")
        private boolean selectGiftPackage;
        /**
         * Type id of the chosen wrap; 0 when the key is missing, the same value the sample above
         * shows.
         */
        @SerializedName("giftPackageTypeId")
        private int giftPackageTypeId;
        @SerializedName("giftPackageName")
        private String giftPackageName;
        @SerializedName("giftPackagePrice")
        private String giftPackagePrice;
        @SerializedName("packageBigImageUrl")
        private String packageBigImageUrl;
        @SerializedName("packageLittleImageUrl")
        private String packageLittleImageUrl;
        /**
         * The greeting-card flag and fields sit alongside the wrap fields; selecting a card here
         * does not change selectGiftPackage or any other field.
         */
        @SerializedName("selectGreetingCard")
        private boolean selectGreetingCard;
        @SerializedName("greetingCardName")
        private String greetingCardName;
        @SerializedName("greetingCardReceiver")
        private String greetingCardReceiver;
        @SerializedName("greetingCardSender")
        private String greetingCardSender;
        @SerializedName("greetingCardMessage")
        private String greetingCardMessage;
        @SerializedName("greetingCardPrice")
        private String greetingCardPrice;
        @SerializedName("cardLittleImageUrl")
        private String cardLittleImageUrl;
        @SerializedName("conflictMessage")
        private String conflictMessage;
        /**
         * Order id repeated inside the gift block under its own key; it is not copied from or
         * checked against the enclosing order's orderSequenceId.
         */
        @SerializedName("orderSequenceId")
        private String orderSequenceId;
        @SerializedName("cardBigImageUrl")
        private String cardBigImageUrl;
        /**
         * Fields from here to greenPackageUrl have no sample in the comment above; like the rest
         * they are plain strings set only by Gson or their setters.
         */
        @SerializedName("packageCardMessage")
        private String packageCardMessage;
        @SerializedName("giftTips")
        private String giftTips;
        @SerializedName("giftType")
        private String giftType;
        @SerializedName("packageTips")
        private String packageTips;
        @SerializedName("greenPackageUrl")
        private String greenPackageUrl;
        public String getGiftTips() {
            return giftTips;
        }

        public void setGiftTips(String giftTips) {
            this.giftTips = giftTips;
        }

        public String getGiftType() {
            return giftType;
        }

        public void setGiftType(String giftType) {
            this.giftType = giftType;
        }

        public String getPackageTips() {
            return packageTips;
        }

        public void setPackageTips(String packageTips) {
            this.packageTips = packageTips;
        }

        public String getGreenPackageUrl() {
            return greenPackageUrl;
        }

        public void setGreenPackageUrl(String greenPackageUrl) {
            this.greenPackageUrl = greenPackageUrl;
        }

        public boolean isShowGiftPackage() {
            return showGiftPackage;
        }

        public void setShowGiftPackage(boolean showGiftPackage) {
            this.showGiftPackage = showGiftPackage;
        }

        public boolean isDisable() {
            return disable;
        }

        public void setDisable(boolean disable) {
            this.disable = disable;
        }

        public boolean isSelectGiftPackage() {
            return selectGiftPackage;
        }

        public void setSelectGiftPackage(boolean selectGiftPackage) {
            this.selectGiftPackage = selectGiftPackage;
        }

        public int getGiftPackageTypeId() {
            return giftPackageTypeId;
        }

        public void setGiftPackageTypeId(int giftPackageTypeId) {
            this.giftPackageTypeId = giftPackageTypeId;
        }

        public String getGiftPackageName() {
            return giftPackageName;
        }

        public void setGiftPackageName(String giftPackageName) {
            this.giftPackageName = giftPackageName;
        }

        public String getGiftPackagePrice() {
            return giftPackagePrice;
        }

        public void setGiftPackagePrice(String giftPackagePrice) {
            this.giftPackagePrice = giftPackagePrice;
        }

        public String getPackageBigImageUrl() {
            return packageBigImageUrl;
        }

        public void setPackageBigImageUrl(String packageBigImageUrl) {
            this.packageBigImageUrl = packageBigImageUrl;
        }

        public String getPackageLittleImageUrl() {
            return packageLittleImageUrl;
        }

        public void setPackageLittleImageUrl(String packageLittleImageUrl) {
            this.packageLittleImageUrl = packageLittleImageUrl;
        }

        public boolean isSelectGreetingCard() {
            return selectGreetingCard;
        }

        public void setSelectGreetingCard(boolean selectGreetingCard) {
            this.selectGreetingCard = selectGreetingCard;
        }

        public String getGreetingCardName() {
            return greetingCardName;
        }

        public void setGreetingCardName(String greetingCardName) {
            this.greetingCardName = greetingCardName;
        }

        public String getGreetingCardReceiver() {
            return greetingCardReceiver;
        }

        public void setGreetingCardReceiver(String greetingCardReceiver) {
            this.greetingCardReceiver = greetingCardReceiver;
        }

        public String getGreetingCardSender() {
            return greetingCardSender;
        }

        public void setGreetingCardSender(String greetingCardSender) {
            this.greetingCardSender = greetingCardSender;
        }

        public String getGreetingCardMessage() {
            return greetingCardMessage;
        }

        public void setGreetingCardMessage(String greetingCardMessage) {
            this.greetingCardMessage = greetingCardMessage;
        }

        public String getGreetingCardPrice() {
            return greetingCardPrice;
        }

        public void setGreetingCardPrice(String greetingCardPrice) {
            this.greetingCardPrice = greetingCardPrice;
        }

        public String getCardLittleImageUrl() {
            return cardLittleImageUrl;
        }

        public void setCardLittleImageUrl(String cardLittleImageUrl) {
            this.cardLittleImageUrl = cardLittleImageUrl;
        }

        public String getConflictMessage() {
            return conflictMessage;
        }

        public void setConflictMessage(String conflictMessage) {
            this.conflictMessage = conflictMessage;
        }

        public String getOrderSequenceId() {
            return orderSequenceId;
        }

        public void setOrderSequenceId(String orderSequenceId) {
            this.orderSequenceId = orderSequenceId;
        }

        public String getCardBigImageUrl() {
            return cardBigImageUrl;
        }

        public void setCardBigImageUrl(String cardBigImageUrl) {
            this.cardBigImageUrl = cardBigImageUrl;
        }

        public String getPackageCardMessage() {
            return packageCardMessage;
        }

        public void setPackageCardMessage(String packageCardMessage) {
            this.packageCardMessage = packageCardMessage;
        }
    }

}
