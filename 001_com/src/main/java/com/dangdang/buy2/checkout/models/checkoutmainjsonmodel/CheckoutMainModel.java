/*
 * Models a checkout response as Gson deserializes it. Each private field is bound to one JSON key
 * by @SerializedName, and each has a plain getter and setter that read or replace that field with
 * no checks. Most fields are nested model objects or lists of them, so callers start at this root
 * and walk into sections such as amount, payment, coupon, orders and consignee. Keys missing from
 * the JSON leave objects and lists null, ints 0 and booleans false, so readers must null-check a
 * section before using it.
 */
package com.dangdang.buy2.checkout.models.checkoutmainjsonmodel;

import com.dangdang.buy2.checkout.models.CheckOutFeeModel;
import com.dangdang.buy2.checkout.models.CheckoutConsigneeSwitchModel;
import com.dangdang.buy2.checkout.models.CheckoutElectronicGiftCardModel;
import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * Gson fills the fields by reflection through the implicit no-argument constructor, so adding a
 * constructor that takes arguments changes how instances are created.
 */
public class CheckoutMainModel {
    /**
     * Gson skips static fields by default, so this field is never written to or read from the
     * JSON.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("payAppType")
    private String payAppType;//结算页面使用的app类型
    @SerializedName("payType")
    private String payType;
    @SerializedName("warnGetFreeCouponDelayTips")
    private String warnGetFreeCouponDelayTips;
    /**
     * Parsed as an int: a missing key leaves 0, and a fractional value or one beyond int range
     * makes Gson throw while parsing the whole response.
     */
    @SerializedName("closeOvertime")
    private int closeOvertime;
    /**
     * When the key is absent this stays false, so a reader cannot tell a value that was not sent
     * from an explicit false.
     */
    @SerializedName("canGetFreeCoupon")
    private boolean canGetFreeCoupon;
    /**
     * Freight and tax share CheckOutFeeModel but come from separate keys, so either one can be
     * null while the other is set.
     */
    @SerializedName("freightDetail")
    private CheckOutFeeModel mFreightDetail;
    /**
     * The key is spelled taxtDetail. The annotation, not the field name mTaxDetail, decides which
     * JSON value fills it.
     */
    @SerializedName("taxtDetail")
    private CheckOutFeeModel mTaxDetail;
    @SerializedName("commitButtonTitle")
    private String commitButtonTitle;
    public String getPayAppType() {
        return payAppType;
    }

    public void setPayAppType(String payAppType) {
        this.payAppType = payAppType;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }


    public String getWarnGetFreeCouponDelayTips() {
        return warnGetFreeCouponDelayTips;
    }

    public void setWarnGetFreeCouponDelayTips(String warnGetFreeCouponDelayTips) {
        this.warnGetFreeCouponDelayTips = warnGetFreeCouponDelayTips;
    }

    public int getCloseOvertime() {
        return closeOvertime;
    }

    public void setCloseOvertime(int closeOvertime) {
        this.closeOvertime = closeOvertime;
    }

    public boolean isCanGetFreeCoupon() {
        return canGetFreeCoupon;
    }

    public void setCanGetFreeCoupon(boolean canGetFreeCoupon) {
        this.canGetFreeCoupon = canGetFreeCoupon;
    }


    /**
     * The getter and setter names drop the field's m prefix. Gson binds by annotation, so these
     * names do not affect parsing.
     */
    public CheckOutFeeModel getFreightDetail() {
        return mFreightDetail;
    }

    public void setFreightDetail(CheckOutFeeModel freightDetail) {
        mFreightDetail = freightDetail;
    }

    public CheckOutFeeModel getTaxDetail() {
        return mTaxDetail;
    }

    public void setTaxDetail(CheckOutFeeModel taxDetail) {
        mTaxDetail = taxDetail;
    }

    public String getCommitButtonTitle() {
        return commitButtonTitle;
    }

    public void setCommitButtonTitle(String commitButtonTitle) {
        this.commitButtonTitle = commitButtonTitle;
    }

    /**
     * This nested section holds point totals as strings, with product and button lists; see
     * CheckoutPointLimitsEntity.
     */
    @SerializedName("pointLimits")
    private CheckoutPointLimitsEntity pointLimits;

    /**
     * The text and whether it may be closed come from two independent keys. If warningMsgCanClose
     * is missing it reads false even when a message is present.
     */
    @SerializedName("warningMsg")
    private String warningMsg;
    /**
     * An absent key leaves this null rather than an empty list, so check for null before
     * iterating.
     */
    @SerializedName("noSevenDaysSupportProducts")
    private List<SavenDaysUnsupportRefund> noSevenDaysSupportProducts;//新购商品

    @SerializedName("unsupportSevenday")
    private String unsupportSevenday;//此商品不支持7天无理由退货
    /**
     * The link is kept as a raw string and is not parsed or checked here.
     */
    @SerializedName("gotoLink")
    private String gotoLink;//url

    @SerializedName("conflict")
    private CheckoutConflictModel conflict;
    @SerializedName("bottomAddress")
    private CheckoutBottomAddressModel bottomAddress;
    @SerializedName("cashBalance")
    private CashBalanceEntity cashBalance;
    @SerializedName("consignee")
    private ConsigneeEntity consignee; // 收货人信息
    @SerializedName("baseData")
    private BaseDataEntity baseData;
    /**
     * Gson builds this from a JSON array of numbers. A null element in the array becomes a null
     * Integer entry, so unboxing each element can throw.
     */
    @SerializedName("usedTypes")
    private List<Integer> usedTypes; // 礼品卡扩展字段
    @SerializedName("invoice")
    private InvoiceEntity invoice;
    /**
     * This defaults to false when the key is missing, which a reader would treat as hiding the
     * address section.
     */
    @SerializedName("showConsignee")
    private boolean showConsignee; // 是否显示地址模块
    @SerializedName("coupon")
    private CouponEntity coupon;
    @SerializedName("point")
    private PointEntity point;
    @SerializedName("payment")
    private PaymentEntity payment;
    @SerializedName("amount")
    private AmountEntity amount;
    @SerializedName("overseaIdentification")
    private CheckoutOverseaIndentification overseaIdentification;//跨境商品实名认证
    /**
     * This may be null, and its element order is the order of the JSON array.
     */
    @SerializedName("orders")
    private List<OrdersEntity> orders;
    /**
     * giftCard and vCard use the same GiftCardEntity type but separate keys, so each can be
     * present or null on its own.
     */
    @SerializedName("giftCard")
    private GiftCardEntity giftCard;
    @SerializedName("vCard")
    private GiftCardEntity vCard;
    @SerializedName("bookExtractionCode")
    private BookExtractionCode bookExtractionCode; // 图书自提码
    @SerializedName("spuLimitBuys")
    private SpuLimitBuysEntity spuLimitBuys;
    @SerializedName("lackProducts")
    private LackProductsEntity lackProducts;
    @SerializedName("limitProducts")
    private LimitProductsEntity limitProducts;
    @SerializedName("balancePayment")
    private CheckoutBalancePayment balancePayment;
    @SerializedName("warningMsgCanClose")
    private boolean warningMsgCanClose;//是否可关闭


    @SerializedName("consigneeSwitch")
    private CheckoutConsigneeSwitchModel consigneeSwitch;//自提
    @SerializedName("electronicGiftCard")
    private CheckoutElectronicGiftCardModel electronicGiftCard;
    /**
     * Like every other section, this is null when the response omits its key.
     */
    @SerializedName("goldenBell")
    private GoldenBellEntity goldenBell; // 金铃铛
    /**
     * The returned list is the same object this model holds, so a change made through it is seen
     * by every later reader.
     */
    public List<Integer> getUsedTypes() {
        return usedTypes;
    }

    /**
     * The setter stores the reference exactly as passed, including null, with no copy.
     */
    public void setUsedTypes(List<Integer> usedTypes) {
        this.usedTypes = usedTypes;
    }

    public CheckoutPointLimitsEntity getPointLimits() {
        return pointLimits;
    }

    public void setPointLimits(CheckoutPointLimitsEntity pointLimits) {
        this.pointLimits = pointLimits;
    }

    public String getWarningMsg() {
        return warningMsg;
    }

    public void setWarningMsg(String warningMsg) {
        this.warningMsg = warningMsg;
    }

    public List<SavenDaysUnsupportRefund> getNoSevenDaysSupportProducts() {
        return noSevenDaysSupportProducts;
    }

    public void setNoSevenDaysSupportProducts(List<SavenDaysUnsupportRefund> noSevenDaysSupportProducts) {
        this.noSevenDaysSupportProducts = noSevenDaysSupportProducts;
    }

    public String getUnsupportSevenday() {
        return unsupportSevenday;
    }

    public void setUnsupportSevenday(String unsupportSevenday) {
        this.unsupportSevenday = unsupportSevenday;
    }

    public String getGotoLink() {
        return gotoLink;
    }

    public void setGotoLink(String gotoLink) {
        this.gotoLink = gotoLink;
    }

    public CheckoutConflictModel getConflict() {
        return conflict;
    }

    public void setConflict(CheckoutConflictModel conflict) {
        this.conflict = conflict;
    }

    /**
     * This getter and the others below hand back the stored reference unchanged. A null return
     * means the key was absent or a setter cleared it.
     */
    public CheckoutBottomAddressModel getBottomAddress() {
        return bottomAddress;
    }

    public void setBottomAddress(CheckoutBottomAddressModel bottomAddress) {
        this.bottomAddress = bottomAddress;
    }

    public CashBalanceEntity getCashBalance() {
        return cashBalance;
    }

    public void setCashBalance(CashBalanceEntity cashBalance) {
        this.cashBalance = cashBalance;
    }

    public ConsigneeEntity getConsignee() {
        return consignee;
    }

    public void setConsignee(ConsigneeEntity consignee) {
        this.consignee = consignee;
    }

    public BaseDataEntity getBaseData() {
        return baseData;
    }

    public void setBaseData(BaseDataEntity baseData) {
        this.baseData = baseData;
    }

    public InvoiceEntity getInvoice() {
        return invoice;
    }

    public void setInvoice(InvoiceEntity invoice) {
        this.invoice = invoice;
    }

    public boolean isShowConsignee() {
        return showConsignee;
    }

    public void setShowConsignee(boolean showConsignee) {
        this.showConsignee = showConsignee;
    }

    public CouponEntity getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponEntity coupon) {
        this.coupon = coupon;
    }

    public PointEntity getPoint() {
        return point;
    }

    public void setPoint(PointEntity point) {
        this.point = point;
    }

    public PaymentEntity getPayment() {
        return payment;
    }

    public void setPayment(PaymentEntity payment) {
        this.payment = payment;
    }

    public AmountEntity getAmount() {
        return amount;
    }

    public void setAmount(AmountEntity amount) {
        this.amount = amount;
    }

    public CheckoutOverseaIndentification getOverseaIdentification() {
        return overseaIdentification;
    }

    public void setOverseaIdentification(CheckoutOverseaIndentification overseaIdentification) {
        this.overseaIdentification = overseaIdentification;
    }

    /**
     * The result may be null when the response carried no orders key.
     */
    public List<OrdersEntity> getOrders() {
        return orders;
    }

    public void setOrders(List<OrdersEntity> orders) {
        this.orders = orders;
    }

    public GiftCardEntity getGiftCard() {
        return giftCard;
    }

    public void setGiftCard(GiftCardEntity giftCard) {
        this.giftCard = giftCard;
    }

    public GiftCardEntity getVCard() {
        return vCard;
    }

    public void setVCard(GiftCardEntity vCard) {
        this.vCard = vCard;
    }

    public BookExtractionCode getBookExtractionCode() {
        return bookExtractionCode;
    }

    public void setBookExtractionCode(BookExtractionCode bookExtractionCode) {
        this.bookExtractionCode = bookExtractionCode;
    }

    public SpuLimitBuysEntity getSpuLimitBuys() {
        return spuLimitBuys;
    }

    public void setSpuLimitBuys(SpuLimitBuysEntity spuLimitBuys) {
        this.spuLimitBuys = spuLimitBuys;
    }

    public LackProductsEntity getLackProducts() {
        return lackProducts;
    }

    public void setLackProducts(LackProductsEntity lackProducts) {
        this.lackProducts = lackProducts;
    }

    public LimitProductsEntity getLimitProducts() {
        return limitProducts;
    }

    public void setLimitProducts(LimitProductsEntity limitProducts) {
        this.limitProducts = limitProducts;
    }

    public CheckoutBalancePayment getBalancePayment() {
        return balancePayment;
    }

    public void setBalancePayment(CheckoutBalancePayment balancePayment) {
        this.balancePayment = balancePayment;
    }

    /**
     * This reads the flag that accompanies warningMsg, with the false default described at its
     * field.
     */
    public boolean isWarningMsgCanClose() {
        return warningMsgCanClose;
    }

    public void setWarningMsgCanClose(boolean warningMsgCanClose) {
        this.warningMsgCanClose = warningMsgCanClose;
    }

    /**
     * This type comes from the parent models package rather than this one, but Gson fills it in
     * the same way.
     */
    public CheckoutConsigneeSwitchModel getConsigneeSwitch() {
        return consigneeSwitch;
    }

    public void setConsigneeSwitch(CheckoutConsigneeSwitchModel consigneeSwitch) {
        this.consigneeSwitch = consigneeSwitch;
    }

    public CheckoutElectronicGiftCardModel getElectronicGiftCard() {
        return electronicGiftCard;
    }

    public void setElectronicGiftCard(CheckoutElectronicGiftCardModel electronicGiftCard) {
        this.electronicGiftCard = electronicGiftCard;
    }

    public GoldenBellEntity getGoldenBell() {
        return goldenBell;
    }

    public void setGoldenBell(GoldenBellEntity goldenBell) {
        this.goldenBell = goldenBell;
    }
}
